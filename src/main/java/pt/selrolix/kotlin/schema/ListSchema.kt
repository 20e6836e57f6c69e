package pt.selrolix.kotlin.schema

import pt.selrolix.kotlin.type.validator.ValidationError
import pt.selrolix.kotlin.type.validator.ValidationErrors
import pt.selrolix.kotlin.util.appendToPath

/**
 * A child schema that needs to store a list of values.
 *
 * @param T A subtype of [ValueSchema].
 * @param V The type of the schema given by [T].
 * @param initialValue A list of values of type [V].
 * @param childRecordSchema The schema which rows should respect.
 */
class ListSchema<T:ValueSchema<V>, V>(
        name: String = "",
        initialValue: List<V> = mutableListOf(),
        val childRecordSchema: T,
        val minSize: Int? = null,
        val maxSize: Int? = null
) : ValueSchema<List<V>>(name, initialValue) {

    /**
     * A null list passes every check here, whatever minSize is.
     */
    override fun isValid(value: List<V>?): Boolean {
        return minSizeIsValid(value) && maxSizeIsValid(value) && entriesHasValidSchema(value)
    }

    /**
     * Each entry's errors are reported under its index appended to path. For example, the third
     * entry uses "2".
     */
    override fun validate(value: List<V>?, path: String): ValidationErrors {
        val validator = ValidationErrors()

        // Size errors and entry errors are collected together. A size failure does not stop the
        // entries from being checked.
        if(!minSizeIsValid(value) || !maxSizeIsValid(value)) {
            validator.addError(ValidationError("LF_SIZE_OUT_OF_BOUNDS", path = path))
        }

        value?.forEachIndexed { i, el ->
            validator.addErrors(childRecordSchema.validate(el, appendToPath(path, "$i")))
        }

        return validator
    }

    /**
     * With minSize 1, an empty list fails but a null list passes.
     */
    private fun minSizeIsValid(value: List<V>?): Boolean {
        return minSize?.let { value == null || value.size >= it } ?: true
    }

    private fun maxSizeIsValid(value: List<V>?): Boolean {
        return maxSize?.let { value == null || value.size <= it } ?: true
    }

    private fun entriesHasValidSchema(value: List<V>?): Boolean {
        return value?.all { childRecordSchema.isValid(it) } ?: true
    }

}
