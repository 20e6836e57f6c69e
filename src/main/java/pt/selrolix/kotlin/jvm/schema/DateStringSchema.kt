/*
 * Checks the schema's inclusive date bounds on the JVM. Each check parses the candidate value and
 * the bound with the schema's dateFormat into JvmDate objects and compares them. A null value or a
 * null bound always passes.
 */
package pt.selrolix.kotlin.jvm.schema

import pt.selrolix.kotlin.jvm.type.JvmDate

class DateStringSchema(name: String, initialValue: String? = null, isRequired: Boolean = false, dateFormat: String = "yyyy-MM-dd", minDate: String? = null, maxDate: String? = null)
    : pt.selrolix.kotlin.schema.DateStringSchema(name, initialValue, isRequired, dateFormat, minDate, maxDate) {
    override fun minDateIsValid(value: String?): Boolean {
        if (value != null && minDate != null) {
            val jvmValueDate : JvmDate = JvmDate(value, dateFormat)
            val jvmMinDate: JvmDate = JvmDate(minDate, dateFormat)

            // Inclusive: with minDate "2024-01-01", the value "2024-01-01" returns true.
            return jvmValueDate >= jvmMinDate
        }

        return true
    }

    override fun maxDateIsValid(value: String?): Boolean {
        if (value != null && maxDate != null) {
            val jvmValueDate : JvmDate = JvmDate(value, dateFormat)
            val jvmMaxDate: JvmDate = JvmDate(maxDate, dateFormat)

            return jvmValueDate <= jvmMaxDate
        }

        return true
    }
}
