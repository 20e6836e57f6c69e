/*
 * Gathers ValidationError entries into one serializable mutable list and checks whether any
 * recorded error matches a given path.
 */
package pt.selrolix.kotlin.type.validator

import kotlinx.serialization.Optional
import kotlinx.serialization.Serializable

@Serializable
data class ValidationErrors(
    @Optional val errors: MutableList<ValidationError> = mutableListOf()
) {
    fun addError(validationError: ValidationError) {
        errors += validationError
    }

    fun addErrors(validationErrors: ValidationErrors) {
        errors += validationErrors.errors
    }

    /**
     * Same rule as [ValidationErrorsMap.hasErrors], over each error's path.
     */
    fun hasErrors(path: String = "/", strict: Boolean = false): Boolean {
        // Non-strict mode is a substring test: querying "/a" matches errors at "/a/b" or "/x/a",
        // and the default "/" matches any path containing a slash.
        return errors.any { if (strict) it.path == path else it.path.indexOf(path) > -1 }
    }
}
