package pt.selrolix.kotlin.type.validator

import kotlinx.serialization.Optional
import kotlinx.serialization.Serializable

/**
 * A set of errors found while validating a data structure.
 */
@Serializable
data class ValidationErrorsMap(
    @Optional
    val errors: MutableMap<String, MutableList<ValidationError>> = mutableMapOf()
) {
    /**
     * Adds a validation error. If there's already an error then the new one is added.
     *
     * @param validationError The error to add.
     * @param path The path of the property to which the error applies.
     */
    fun addError(validationError: ValidationError, path: String) {
        if (errors[path] != null) {
            errors[path]!!.add(validationError)
        } else {
            errors[path] = mutableListOf(validationError)
        }
    }

    /**
     * Adds a validation errors. If there are already errors then the new ones are added.
     *
     * @param validationErrors The errors to add.
     * @param path The path of the property to which the errors applies.
     */
    fun addErrors(validationErrors: MutableList<ValidationError>, path: String) {
        if (errors[path] != null) {
            errors[path]!!.addAll(validationErrors)
        } else {
            // The caller's list is stored itself, not copied, so errors added later for this path
            // also appear in that list.
            errors[path] = validationErrors
        }
    }

    /**
     * Puts the errors of a [ValidationErrorsMap] in this one.
     *
     * @param otherValidator The [ValidationErrorsMap] to copy the errors from.
     */
    fun putAll(otherValidator: ValidationErrorsMap) {
        // A path present in both maps takes the other map's list in place of this one's; the two
        // lists are not merged.
        errors.putAll(otherValidator.errors)
    }

    /**
     * Determines if there are validation errors in the given path of this [ValidationErrorsMap].
     *
     * @param path The path in which validation should be checked.
     * @param strict If should check exact path.
     *   E.g. /list/field will be valid if strict is true, but won't be if it's false.
     * @return ``true`` if there are errors.
     */
    fun hasErrors(path: String = "/", strict: Boolean = false): Boolean {
        var hasErrors = false
        // Non-strict mode matches the path anywhere in the key, so "/list" matches "/list/field"
        // and also "/a/list". Keys with empty lists never count.
        errors.forEach { (key, entry) ->
            if ((strict && key == path && entry.size > 0) ||
                (!strict && key.indexOf(path) > -1 && entry.size > 0)
            ) {
                hasErrors = true
            }
        }
        return hasErrors
    }

    /**
     * @return the list of errors associated with the given path or an empty list.
     */
    fun getErrors(path: String) = errors[path] ?: mutableListOf()
}
