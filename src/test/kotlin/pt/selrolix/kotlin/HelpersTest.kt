/*
 * Checks small helpers: joining path segments without doubling the slash, listing a Pair as two
 * items, the zero-or-null test on numbers, and property lookup by name through BaseRecord's index
 * operator.
 */
package pt.selrolix.kotlin

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import pt.selrolix.kotlin.js.extensions.isNullOrZero
import pt.selrolix.kotlin.storage.BaseRecord
import pt.selrolix.kotlin.type.Pair
import pt.selrolix.kotlin.util.appendToPath

class Person(val name: String) : BaseRecord() {
    /**
     * Names other than name fall through to the base lookup, which the test expects to give null.
     */
    override fun get(propertyName: String): Any? = if (propertyName == "name") name else super.get(propertyName)
}

class HelpersTest {
    @Test
    fun smallHelpers() {
        assertEquals("/a", appendToPath("/", "a"))
        assertEquals("/list/0", appendToPath("/list", "0"))

        // A Pair built with only its first value lists null in the second place.
        assertEquals(listOf<Any?>(1, null), Pair<Int, String>(1).toList())

        assertTrue((null as Int?).isNullOrZero())
        assertTrue(0L.isNullOrZero())
        assertFalse(0.5.isNullOrZero())

        val person: BaseRecord = Person("Ana")
        assertEquals("Ana", person["name"])
        assertNull(person["age"])
    }
}
