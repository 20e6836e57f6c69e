/*
 * Validates a list of two date strings, each against its own DateStringSchema.
 */
package pt.selrolix.kotlin.schema

class PairSchema(
        name: String = "",
        initialValue: List<String?>? = null,
        val child1RecordSchema: DateStringSchema,
        val child2RecordSchema: DateStringSchema
) : ValueSchema<List<String?>>(name, initialValue) {

    override fun isValid(value: List<String?>?): Boolean {
        // A null list, or a list of any other size, passes unchecked.
        if (value != null && value.size == 2) {
            return child1RecordSchema.isValid(value[0]) && child2RecordSchema.isValid(value[1])
        }

        return true
    }
}
