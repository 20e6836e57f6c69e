/*
 * Checks any Number against optional Float bounds, on top of the required check from MaybeSchema.
 * isValid and validate run the same tests, and validate reports a failure of either bound as one
 * LF_NUMBER_OUT_OF_BOUNDS error.
 */
package pt.selrolix.kotlin.schema

import pt.selrolix.kotlin.type.validator.ValidationError
import pt.selrolix.kotlin.type.validator.ValidationErrors

class NumberSchema<T:Number>(
        name: String = "",
        initialValue: T? = null,
        isRequired: Boolean = false,
        val min: Float? = null,
        val max: Float? = null
) : MaybeSchema<T>(name, initialValue, isRequired) {

    override fun isValid(value: T?): Boolean {
        return super.isValid(value) && minIsValid(value) && maxIsValid(value)
    }

    override fun validate(value: T?, path: String): ValidationErrors {
        return super.validate(value, path).also {
            if (!minIsValid(value) || !maxIsValid(value))
                it.addError(ValidationError("LF_NUMBER_OUT_OF_BOUNDS", path = path))
        }
    }

    /**
     * Compares after toFloat, so a Long or Double loses precision first. A null value or null min
     * passes.
     */
    fun minIsValid(value: Number?): Boolean =
            !(min != null && value != null && value.toFloat() < min)

    fun maxIsValid(value: Number?): Boolean =
            !(max != null && value != null && value.toFloat() > max)
}
