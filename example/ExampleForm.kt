/*
 * Reads command-line arguments of the form name=value into a map, then checks four form fields
 * against library schemas and prints each result. The name field goes straight to a string schema.
 * The age text is parsed to a Long by a custom validator before its number schema runs. The
 * birthDate field goes to a JVM date-string schema with bounds. The tags text is parsed as a JSON
 * array before a list schema checks it. Each set of errors goes to report.
 */
import kotlinx.serialization.serializer
import pt.selrolix.kotlin.jvm.schema.DateStringSchema
import pt.selrolix.kotlin.schema.ListSchema
import pt.selrolix.kotlin.schema.NumberSchema
import pt.selrolix.kotlin.schema.StringSchema
import pt.selrolix.kotlin.serializer.Serializers
import pt.selrolix.kotlin.type.validator.BaseValidator
import pt.selrolix.kotlin.type.validator.ValidationErrors

/**
 * A caller's small form: each field comes from the command line as name=value and is validated
 * through the library. A field left off is validated as null.
 */
class AgeValidator(schema: NumberSchema<Long>) : BaseValidator<NumberSchema<Long>, Long>(schema) {
    /**
     * The non-null assertion throws if longSerializer yields null for the given text.
     */
    override fun parser(value: String): Long = Serializers.longSerializer(value)!!
}

fun main(args: Array<String>) {
    // Each argument is split at its first '='. An argument with no '=' maps its whole text to an
    // empty value, and a repeated name keeps its last value. For example, age=42 gives key age and
    // value 42.
    val fields = args.associate { it.substringBefore("=") to it.substringAfter("=", "") }

    report("name", StringSchema(minLength = 2, maxLength = 40, isRequired = true).validate(fields["name"], "/name"))

    val ageValidator = AgeValidator(NumberSchema(isRequired = true, min = 0f, max = 150f))
    val age = fields["age"]
    // A missing age skips parsing and sends null straight to the schema, so the required check
    // reports it instead of the parser being handed nothing.
    report("age", if (age == null) ageValidator.schema.validate(null, "/age") else ageValidator.validate(age, "{}", "/age"))

    val birthDateSchema = DateStringSchema("birthDate", isRequired = true, minDate = "1900-01-01", maxDate = "2020-12-31")
    report("birthDate", birthDateSchema.validate(fields["birthDate"], "/birthDate"))

    val tagsSchema = ListSchema(childRecordSchema = StringSchema(minLength = 1, maxLength = 10), minSize = 1, maxSize = 3)
    report("tags", tagsSchema.validate(Serializers.listSerializer(fields["tags"], String.serializer()), "/tags"))
}

/**
 * A field with no errors prints one valid line, and a failing field prints one line per error with
 * its code and path.
 */
fun report(field: String, errors: ValidationErrors) {
    if (!errors.hasErrors()) println("$field: valid")
    errors.errors.forEach { println("$field: ${it.code} at ${it.path}") }
}
