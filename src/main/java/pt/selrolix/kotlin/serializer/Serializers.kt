/*
 * Decodes JSON text into Kotlin values using the lenient Json.nonstrict instance, with helpers for
 * longs, strings, lists and any serializable record type; a null input returns null without
 * parsing.
 */
package pt.selrolix.kotlin.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.list
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class Serializers {
  companion object {

    fun longSerializer(value: String?): Long? {
      return if (value == null) null else {
        Json.nonstrict.parse(Long.serializer(), value)
      }
    }

    fun stringSerializer(value: String?): String? {
      // An empty string is returned unchanged; any other input must be a quoted JSON string, so
      // "abc" with its quotes yields abc.
      return if (value == null || value == "") value else {
        Json.nonstrict.parse(String.serializer(), value)
      }
    }

    fun <T> listSerializer(value: String?, serializer: KSerializer<T>): List<T>? {
      return if (value == null) null else {
        Json.nonstrict.parse(serializer.list, value)
      }
    }

    fun <T> recordSerializer(value: String?, serializer: KSerializer<T>): T? {
      return if (value == null) null else {
        Json.nonstrict.parse(serializer, value)
      }
    }
  }
}
