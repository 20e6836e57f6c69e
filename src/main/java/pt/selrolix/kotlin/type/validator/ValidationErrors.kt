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
        // Appends entries in place to this list; the argument's own list is only read, never
        // changed.
        errors += validationErrors.errors
    }
}
