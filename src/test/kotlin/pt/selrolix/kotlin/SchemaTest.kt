/*
 * Runs each schema's validate on boundary inputs and checks the exact error codes and paths, using
 * found to flatten errors into strings. The cases show that a required check comes before a length
 * check, and that number, date and size bounds are inclusive. Lists and maps report child errors
 * under the index or key appended to the parent path. A pair reports one generic error at its own
 * path.
 */
package pt.selrolix.kotlin

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import pt.selrolix.kotlin.schema.BooleanSchema
import pt.selrolix.kotlin.schema.DateStringSchema
import pt.selrolix.kotlin.schema.ListSchema
import pt.selrolix.kotlin.schema.MapSchema
import pt.selrolix.kotlin.schema.MaybeSchema
import pt.selrolix.kotlin.schema.NumberSchema
import pt.selrolix.kotlin.schema.PairSchema
import pt.selrolix.kotlin.schema.RecordSchema
import pt.selrolix.kotlin.schema.StringSchema
import pt.selrolix.kotlin.type.validator.ValidationCodes.Companion.LENGTH_OUT_OF_BOUNDS_CODE
import pt.selrolix.kotlin.type.validator.ValidationCodes.Companion.LF_DATE_OUT_OF_BOUNDS
import pt.selrolix.kotlin.type.validator.ValidationCodes.Companion.LF_DATE_UNSUPPORTED_FORMAT
import pt.selrolix.kotlin.type.validator.ValidationCodes.Companion.LF_IS_REQUIRED
import pt.selrolix.kotlin.type.validator.ValidationCodes.Companion.LF_NUMBER_OUT_OF_BOUNDS
import pt.selrolix.kotlin.type.validator.ValidationCodes.Companion.LF_SIZE_OUT_OF_BOUNDS
import pt.selrolix.kotlin.type.validator.ValidationCodes.Companion.LF_SOME_ERROR
import pt.selrolix.kotlin.type.validator.ValidationErrors

/** Each error as "code at path". */
fun ValidationErrors.found() = errors.map { "${it.code} at ${it.path}" }

class SchemaTest {
    @Test
    fun stringSchemaChecksRequiredThenLength() {
        val schema = StringSchema(minLength = 2, maxLength = 3, isRequired = true)
        // An empty string counts as missing for a required string schema and yields only the
        // required error, not a length error as well.
        assertEquals(listOf("$LF_IS_REQUIRED at /s"), schema.validate("", "/s").found())
        assertEquals(listOf("$LENGTH_OUT_OF_BOUNDS_CODE at /s"), schema.validate("a", "/s").found())
        assertEquals(listOf("$LENGTH_OUT_OF_BOUNDS_CODE at /s"), schema.validate("abcd", "/s").found())
        assertEquals(emptyList(), schema.validate("abc", "/s").found())
    }

    @Test
    fun numberSchemaChecksRequiredAndInclusiveBounds() {
        val schema = NumberSchema<Long>(isRequired = true, min = 1f, max = 10f)
        assertEquals(listOf("$LF_IS_REQUIRED at /n"), schema.validate(null, "/n").found())
        // Both 1 and 10 pass, so min and max are inclusive; the two error lists are joined into
        // one check.
        assertEquals(emptyList(), schema.validate(1L, "/n").found() + schema.validate(10L, "/n").found())
        assertEquals(listOf("$LF_NUMBER_OUT_OF_BOUNDS at /n"), schema.validate(0L, "/n").found())
        assertEquals(listOf("$LF_NUMBER_OUT_OF_BOUNDS at /n"), schema.validate(11L, "/n").found())
    }

    @Test
    fun requiredForbidsOnlyNullAndBooleanTakesAnyValue() {
        // For a maybe schema only null fails the required check, and an empty string passes,
        // unlike with StringSchema.
        val maybe = MaybeSchema<String>(initialValue = null, isRequired = true)
        assertEquals(listOf("$LF_IS_REQUIRED at /m"), maybe.validate(null, "/m").found())
        assertEquals(emptyList(), maybe.validate("", "/m").found())
        assertFalse(RecordSchema<List<Int>>(isRequired = true).isValid(null))
        assertTrue(RecordSchema<List<Int>>(isRequired = true).isValid(emptyList()))
        val boolean = BooleanSchema("b")
        // A boolean schema gives no errors for false or for null; validate is called here without
        // a path.
        assertEquals(emptyList(), boolean.validate(false).found() + boolean.validate(null).found())
    }

    @Test
    fun dateStringSchemaChecksFormatInclusiveBoundsAndRequired() {
        // The default format is yyyy-MM-dd, and both boundary days pass.
        val schema = DateStringSchema(isRequired = true, minDate = "2024-01-01", maxDate = "2024-12-31")
        assertEquals(emptyList(), schema.validate("2024-01-01", "/d").found() + schema.validate("2024-12-31", "/d").found())
        assertEquals(listOf("$LF_DATE_OUT_OF_BOUNDS at /d"), schema.validate("2023-12-31", "/d").found())
        assertEquals(listOf("$LF_DATE_OUT_OF_BOUNDS at /d"), schema.validate("2025-01-01", "/d").found())
        assertEquals(listOf("$LF_IS_REQUIRED at /d"), schema.validate(null, "/d").found())
        // A pattern with lowercase mm is reported as an unsupported format even for a well-formed
        // date.
        val unsupported = DateStringSchema(dateFormat = "yyyy-mm-dd")
        assertEquals(listOf("$LF_DATE_UNSUPPORTED_FORMAT at /d"), unsupported.validate("2024-01-01", "/d").found())
    }

    @Test
    fun jvmDateStringSchemaParsesInItsOwnFormat() {
        // The JVM variant reads both the bounds and the input in its own dateFormat, so
        // slash-separated dates work; one day outside either bound fails.
        val schema = pt.selrolix.kotlin.jvm.schema.DateStringSchema("d", dateFormat = "yyyy/MM/dd", minDate = "2024/01/10", maxDate = "2024/02/01")
        assertEquals(listOf("$LF_DATE_OUT_OF_BOUNDS at /d"), schema.validate("2024/01/09", "/d").found())
        assertEquals(listOf("$LF_DATE_OUT_OF_BOUNDS at /d"), schema.validate("2024/02/02", "/d").found())
        assertEquals(emptyList(), schema.validate("2024/01/10", "/d").found())
    }

    @Test
    fun listSchemaChecksSizeAndEachEntryUnderItsIndex() {
        val schema = ListSchema(childRecordSchema = StringSchema(maxLength = 2), minSize = 1, maxSize = 2)
        // Three entries exceed maxSize 2, so the size error comes first at the list path. Then
        // "abc" at index 1 fails maxLength 2 under /l/1.
        assertEquals(
            listOf("$LF_SIZE_OUT_OF_BOUNDS at /l", "$LENGTH_OUT_OF_BOUNDS_CODE at /l/1"),
            schema.validate(listOf("ab", "abc", "x"), "/l").found()
        )
        assertEquals(listOf("$LF_SIZE_OUT_OF_BOUNDS at /l"), schema.validate(emptyList(), "/l").found())
        // A null list yields no errors even though minSize is 1, unlike the map schema below.
        assertEquals(emptyList(), schema.validate(null, "/l").found())
        // isValid agrees with validate: one entry over maxLength makes the whole list invalid.
        assertFalse(schema.isValid(listOf("abc")))
    }

    @Test
    fun mapSchemaChecksSizeAndEachEntryUnderItsKey() {
        // Each map value is checked against a required record schema, so a null value counts as
        // missing.
        val schema = MapSchema<String, RecordSchema<String?>, String?>(childRecordSchema = RecordSchema(isRequired = true), minSize = 1, maxSize = 1)
        // Two entries exceed maxSize 1, so the size error comes first, then the null value of key
        // b at /m/b.
        assertEquals(
            listOf("$LF_SIZE_OUT_OF_BOUNDS at /m", "$LF_IS_REQUIRED at /m/b"),
            schema.validate(mapOf("a" to "x", "b" to null), "/m").found()
        )
        assertEquals(emptyList(), schema.validate(mapOf("a" to "x"), "/m").found())
        // A null map is not valid under minSize, and validate says so.
        assertEquals(listOf("$LF_SIZE_OUT_OF_BOUNDS at /m"), schema.validate(null, "/m").found())
        assertFalse(schema.isValid(null))
    }

    @Test
    fun pairSchemaReportsOneGenericErrorAtItsPath() {
        // The first date, 2023-12-31, is before the child's minDate, yet the pair reports
        // LF_SOME_ERROR at its own path rather than the child's date code.
        val schema = PairSchema(child1RecordSchema = DateStringSchema(minDate = "2024-01-01"), child2RecordSchema = DateStringSchema())
        assertEquals(listOf("$LF_SOME_ERROR at /range"), schema.validate(listOf("2023-12-31", "2024-04-01"), "/range").found())
        assertEquals(emptyList(), schema.validate(listOf("2024-01-01", "2024-04-01"), "/range").found())
        val ranges = ListSchema(childRecordSchema = schema)
        // Inside a list, the pair's single error lands at the index path /ranges/0, and nothing
        // else is reported for the null second date.
        assertEquals(listOf("$LF_SOME_ERROR at /ranges/0"), ranges.validate(listOf(listOf("2023-12-31", null)), "/ranges").found())
    }
}
