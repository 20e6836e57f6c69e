package pt.selrolix.kotlin.schema

import com.soywiz.klock.SimplerDateFormat
import pt.selrolix.kotlin.type.validator.ValidationError
import pt.selrolix.kotlin.type.validator.ValidationErrors

/**
 * A schema used to define certain assumptions around dates.
 *
 * These assumptions include the format used to define dates and the bounds of those dates.
 *
 * @param initialValue The initial date of this schema (in the default formatting).
 * @param isRequired Indicates whether this field is required.
 * @param dateFormat The date format of this schema; it must be one of
 * [SUPPORTED_DATE_FORMATS]. Default is [DEFAULT_DATE_FORMAT].
 * @param minDate The minimum date (inclusive).
 * @param maxDate The maximum date (inclusive).
 */
open class DateStringSchema(
        name: String = "",
        initialValue: String? = null,
        isRequired: Boolean = false,
        val dateFormat: String = DEFAULT_DATE_FORMAT,
        val minDate: String? = null,
        val maxDate: String? = null
) : MaybeSchema<String>(name, initialValue, isRequired) {

    /**
     * DEFAULT_DATE_FORMAT is also the first entry of SUPPORTED_DATE_FORMATS, so a schema built
     * with defaults always passes the format check.
     */
    companion object {
        /**
         * The default format of this schema. It has the value `yyyy-MM-dd`.
         */
        val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"

        /**
         * The supported date formats.
         */
        val SUPPORTED_DATE_FORMATS = listOf(
                "yyyy-MM-dd",
                "yyyy/MM/dd",
                "yyyyMMdd"
        )
    }

    /**
     * The checks short-circuit in this order, so a missing required value is rejected before any
     * date is parsed.
     */
    override fun isValid(value: String?): Boolean {
        return super.isValid(value)
                && formatIsSupported()
                && minDateIsValid(value)
                && maxDateIsValid(value)
    }

    /**
     * Bounds and format are reported as separate errors, so one value can yield both alongside the
     * required error from the parent.
     */
    override fun validate(value: String?, path: String): ValidationErrors {
        return super.validate(value, path).also {
            if (!minDateIsValid(value) || !maxDateIsValid(value))
                it.addError(ValidationError("LF_DATE_OUT_OF_BOUNDS", path = path))

            if (!formatIsSupported())
                it.addError(ValidationError("LF_DATE_UNSUPPORTED_FORMAT", path = path))
        }
    }

    // Dates are parsed using the default format
    open fun minDateIsValid(value: String?): Boolean {
        // A null value or an absent bound always passes, so an empty optional date is never out of
        // bounds.
        if (value != null && minDate != null) {
            val format = SimplerDateFormat(DEFAULT_DATE_FORMAT)
            val date = format.parseDate(value)
            val min = format.parseDate(minDate)
            // The bound is inclusive: a value equal to minDate passes.
            return date.utc >= min
        }
        return true
    }

    open fun maxDateIsValid(value: String?): Boolean {
        if (value != null && maxDate != null) {
            val format = SimplerDateFormat(DEFAULT_DATE_FORMAT)
            val date = format.parseDate(value)
            val max = format.parseDate(maxDate)
            // The bound is inclusive: a value equal to maxDate passes.
            return date.utc <= max
        }
        return true
    }

    /**
     * This is an exact string match, so "yyyy-mm-dd" is unsupported because it differs in case
     * from "yyyy-MM-dd".
     */
    private fun formatIsSupported(): Boolean = dateFormat in SUPPORTED_DATE_FORMATS
}
