/*
 * Adds nothing to MaybeSchema; MapSchema requires this type for entries.
 */
package pt.selrolix.kotlin.schema

open class RecordSchema<T>(
        name: String = "",
        initialValue: T? = null,
        isRequired: Boolean = false
) : MaybeSchema<T>(name, initialValue, isRequired)
