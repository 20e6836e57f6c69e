/*
 * String constants used as validation error codes; each constant's value is the same as its own
 * name, so a code read back from serialized output compares equal to the constant.
 */
package pt.selrolix.kotlin.type.validator

class ValidationCodes {
    companion object {
        const val LF_SOME_ERROR = "LF_SOME_ERROR"
        const val LF_IS_REQUIRED = "LF_IS_REQUIRED"
        const val LF_DATE_OUT_OF_BOUNDS = "LF_DATE_OUT_OF_BOUNDS"
        const val LF_DATE_UNSUPPORTED_FORMAT = "LF_DATE_UNSUPPORTED_FORMAT"
        const val LF_SIZE_OUT_OF_BOUNDS = "LF_SIZE_OUT_OF_BOUNDS"
        const val LF_NUMBER_OUT_OF_BOUNDS = "LF_NUMBER_OUT_OF_BOUNDS"

        const val LENGTH_OUT_OF_BOUNDS_CODE = "LENGTH_OUT_OF_BOUNDS_CODE"
        const val UNALLOWED_VALUE_CODE = "UNALLOWED_VALUE_CODE"
    }
}
