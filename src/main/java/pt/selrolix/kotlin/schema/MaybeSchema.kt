/*
 * Adds a required flag to a value schema: a null value fails only when isRequired is set, and
 * isValid and validate both apply this one test.
 */
package pt.selrolix.kotlin.schema

import pt.selrolix.kotlin.type.validator.ValidationError
import pt.selrolix.kotlin.type.validator.ValidationErrors

open class MaybeSchema<T>(
        name: String = "",
        initialValue: T?,
        val isRequired: Boolean = false
) : ValueSchema<T>(name, initialValue) {

    override fun isValid(value: T?): Boolean {
        return requiredIsValid(value)
    }

    override fun validate(value: T?, path: String): ValidationErrors {
        return ValidationErrors().also {
            // The only error this class reports is LF_IS_REQUIRED.
            if(!requiredIsValid(value)) it.addError(ValidationError("LF_IS_REQUIRED", path = path))
        }
    }

    fun requiredIsValid(value: T?): Boolean = !isRequired || value != null

}
