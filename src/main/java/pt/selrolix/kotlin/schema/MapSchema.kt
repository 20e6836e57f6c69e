package pt.selrolix.kotlin.schema

import pt.selrolix.kotlin.type.validator.ValidationError
import pt.selrolix.kotlin.type.validator.ValidationErrors
import pt.selrolix.kotlin.util.appendToPath

/**
 * A child schema that needs to store a map of values.
 *
 * @param K The key of the map. Needs to be a type with a proper `toString` definition.
 * @param T A subtype of [RecordSchema].
 * @param V The type of the schema given by [T].
 * @param initialValue The map.
 * @param childRecordSchema The schema which entries should respect.
 */
class MapSchema<K, T:RecordSchema<V>, V>(
        name: String = "",
        initialValue: Map<K, V>? = null,
        val childRecordSchema: T,
        val minSize: Int? = null,
        val maxSize: Int? = null
) : ValueSchema<Map<K, V>>(name, initialValue) {

    /**
     * Unlike the size checks in ListSchema, a null map fails here whenever minSize is set.
     */
    override fun isValid(value: Map<K, V>?): Boolean {
        return minSizeIsValid(value) && maxSizeIsValid(value) && entriesHasValidSchema(value)
    }

    override fun validate(value: Map<K, V>?, path: String): ValidationErrors {
        val validator = ValidationErrors()

        if(!minSizeIsValid(value) || !maxSizeIsValid(value)) {
            validator.addError(ValidationError("LF_SIZE_OUT_OF_BOUNDS", path = path))
        }

        // A null map has no entries to check; under minSize it has the size error above.
        if (value == null) return validator

        // Entry errors are reported under the key's toString appended to path. That is why K needs
        // a meaningful toString.
        value.forEach { (k, v) ->
            validator.addErrors(childRecordSchema.validate(v, appendToPath(path, "$k")))
        }

        return validator
    }

    private fun minSizeIsValid(value: Map<K, V>?): Boolean {
        // With minSize 0, null still fails, while an empty map passes.
        return minSize?.let { value != null && value.size >= it } ?: true
    }

    private fun maxSizeIsValid(value: Map<K, V>?): Boolean {
        return maxSize?.let { value == null || value.size <= it } ?: true
    }

    private fun entriesHasValidSchema(value: Map<K, V>?): Boolean {
        return value?.all { (_, v) -> childRecordSchema.isValid(v) } ?: true
    }

}
