/*
 * Defines string codes for validation failures, grouped by kind of value (base, date, list, map,
 * number, string), and a lookup map from each code to a ValidationError built from that code and
 * an English text. Callers look up an error by its code. The map sits in the companion object and
 * is mutable, so any entry added or replaced at runtime is seen by every caller in the process.
 */
package pt.selrolix.kotlin.type.validator

open class ValidationMessages {
    companion object {
        /**
         * Unlike the per-rule codes below, these two record- and field-level texts are plain
         * constants with no entry in messages.
         */
        const val RECORD_BASE_VALIDATION_MESSAGE = "Value schema is invalid"
        const val FIELD_BASE_VALIDATION_MESSAGE = "Field value schema is invalid"

        // Base
        const val GENERIC_MESSAGE = "GENERIC_MESSAGE"
        const val REQUIRED_FIELD = "REQUIRED_FIELD"

        // Date
        const val DATE_MIN = "DATE_MIN"
        const val DATE_MAX = "DATE_MAX"
        const val DATE_UNSUPPORTED_FORMAT = "DATE_UNSUPPORTED_FORMAT"

        // List
        const val LIST_MIN_SIZE = "LIST_MIN_SIZE"
        const val LIST_MAX_SIZE = "LIST_MAX_SIZE"
        /**
         * The value is "LIST_HAS_INVALID_ENTRIES", not the constant's name, so both the map key
         * and the code passed to its ValidationError use that longer string.
         */
        const val LIST_INVALID_ENTRIES = "LIST_HAS_INVALID_ENTRIES"

        // Map
        const val MAP_MIN_SIZE = "MAP_MIN_SIZE"
        const val MAP_MAX_SIZE = "MAP_MAX_SIZE"
        const val MAP_INVALID_ENTRIES = "MAP_INVALID_ENTRIES"


        // Number
        const val NUM_MIN = "NUM_MIN"
        const val NUM_MAX = "NUM_MAX"

        // String
        const val STRING_MIN_LENGTH = "STRING_MIN_LENGTH"
        const val STRING_MAX_LENGTH = "STRING_MAX_LENGTH"


        /**
         * Each entry repeats its key as the first ValidationError argument, so a key always
         * matches the code it maps to. mutableMapOf keeps insertion order when iterating, and
         * looking up an unknown code returns null.
         */
        val messages: MutableMap<String, ValidationError> = mutableMapOf(
            GENERIC_MESSAGE to ValidationError(GENERIC_MESSAGE, "Field schema is invalid"),

            REQUIRED_FIELD to ValidationError(REQUIRED_FIELD, "Field is required"),

            DATE_MIN to ValidationError(DATE_MIN, "Date value is before than minimum defined!"),
            DATE_MAX to ValidationError(DATE_MAX, "Date value is after than maximum defined!"),
            DATE_UNSUPPORTED_FORMAT to ValidationError(
                DATE_UNSUPPORTED_FORMAT,
                "Date format is unsupported!"
            ),

            LIST_MIN_SIZE to ValidationError(
                LIST_MIN_SIZE,
                "List size is lower than minimum defined!"
            ),
            LIST_MAX_SIZE to ValidationError(
                LIST_MAX_SIZE,
                "List size is greater than maximum defined!"
            ),
            LIST_INVALID_ENTRIES to ValidationError(
                LIST_INVALID_ENTRIES,
                "List has invalid entries!"
            ),

            MAP_MIN_SIZE to ValidationError(MAP_MIN_SIZE, "Map size is lower than minimum defined!"),
            MAP_MAX_SIZE to ValidationError(
                MAP_MAX_SIZE,
                "Map size is greater than maximum defined!"
            ),
            MAP_INVALID_ENTRIES to ValidationError(MAP_INVALID_ENTRIES, "Map has invalid entries!"),

            NUM_MIN to ValidationError(NUM_MIN, "Number value is lower than minimum defined!"),
            NUM_MAX to ValidationError(NUM_MAX, "Number value is greater than maximum defined!"),

            STRING_MIN_LENGTH to ValidationError(
                STRING_MIN_LENGTH,
                "Size of string value is lower than minimum defined!"
            ),
            STRING_MAX_LENGTH to ValidationError(
                STRING_MAX_LENGTH,
                "Size of string value is greater than maximum defined!"
            )
        )
    }
}
