/*
 * Checks a string's length against optional Long bounds, with a required flag of its own rather
 * than MaybeSchema's. validate stops at the first case that applies: required first, then null,
 * then length. isValid never reads isRequired.
 */
package pt.selrolix.kotlin.schema

import pt.selrolix.kotlin.type.validator.ValidationError
import pt.selrolix.kotlin.type.validator.ValidationErrors

class StringSchema(
        name: String = "",
        initialValue: String = "",
        val minLength: Long? = null,
        val maxLength: Long? = null,
        val isRequired: Boolean = false
) : ValueSchema<String>(name, initialValue) {

    override fun isValid(value: String?): Boolean {
        return super.isValid(value) &&
                (value == null || minLengthIsValid(value) && maxLengthIsValid(value))
    }

    override fun validate(value: String?, path: String): ValidationErrors {
        val validator = ValidationErrors()

        // First, check if the value is required
        if (isRequired && (value == null || value == "")) {
            // An empty string counts as missing. Returning here means a required failure never
            // also gets a length error.
            validator.addError(ValidationError("LF_IS_REQUIRED", path = path))
            return validator
        }

        // If the value is null, no other validation is required
        if (value == null) return validator

        // Validate length values
        if (!minLengthIsValid(value) || !maxLengthIsValid(value)) {
            validator.addError(ValidationError("LENGTH_OUT_OF_BOUNDS_CODE", path = path))
        }

        // Return the validator
        return validator
    }

    /**
     * The Int length is compared with a Long bound; with minLength 3, "ab" fails and "abc" passes.
     */
    fun minLengthIsValid(value: String) = minLength?.let { value.length >= it } ?: true

    fun maxLengthIsValid(value: String) = maxLength?.let { value.length <= it } ?: true
}
