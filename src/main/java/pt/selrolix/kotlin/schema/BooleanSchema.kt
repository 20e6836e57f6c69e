package pt.selrolix.kotlin.schema

/**
 * A child schema that needs to store a boolean value.
 */
class BooleanSchema(
        name: String = "",
        initialValue: Boolean? = null
) : ValueSchema<Boolean>(name, initialValue)
