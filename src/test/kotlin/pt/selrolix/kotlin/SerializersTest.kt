/*
 * Checks that the serializers read JSON text into longs, strings, lists and records, and that
 * SerializableList writes its list inside an object under the key list.
 */
package pt.selrolix.kotlin

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import pt.selrolix.kotlin.serializer.SerializableList
import pt.selrolix.kotlin.serializer.Serializers
import pt.selrolix.kotlin.type.catalog.Catalog
import pt.selrolix.kotlin.type.catalog.CatalogOption
import pt.selrolix.kotlin.type.catalog.Catalogs

class SerializersTest {
    @Test
    fun parsesJsonText() {
        assertEquals(42L, Serializers.longSerializer("42"))
        // Null input yields null rather than an exception.
        assertNull(Serializers.longSerializer(null))
        assertEquals("a", Serializers.stringSerializer("\"a\""))
        // A quoted JSON string is unquoted, and empty text comes back as an empty string.
        assertEquals("", Serializers.stringSerializer(""))
        assertEquals(listOf(1L, 2L), Serializers.listSerializer("[1, 2]", Long.serializer()))

        val json = """{"catalogs": [{"name": "colours", "options": [{"value": "r", "text": "Red"}, {"code": "G"}]}]}"""
        // Option fields absent from the JSON keep their defaults, so the entry with only code
        // equals CatalogOption(code = "G").
        val expected = Catalogs(listOf(Catalog("colours", listOf(CatalogOption("r", "Red"), CatalogOption(code = "G")))))
        assertEquals(expected, Serializers.recordSerializer(json, Catalogs.serializer()))
    }

    @Test
    fun serializableListIsAnObjectHoldingTheList() {
        val serializer = SerializableList.serializer(Long.serializer())
        assertEquals("""{"list":[1,2]}""", Json.plain.stringify(serializer, SerializableList(listOf(1L, 2L))))
        // An empty object parses to a SerializableList built with no arguments, so its list field
        // has a default.
        assertEquals(SerializableList<Long>(), Serializers.recordSerializer("{}", serializer))
    }
}
