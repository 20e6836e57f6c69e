/*
 * Covers the validator layer. A BaseValidator subclass parses text before its schema runs.
 * ValidationErrors and ValidationErrorsMap collect errors and match them by path prefix or by
 * exact path. Message text is looked up by code.
 */
package pt.selrolix.kotlin

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import pt.selrolix.kotlin.schema.NumberSchema
import pt.selrolix.kotlin.serializer.Serializers
import pt.selrolix.kotlin.type.validator.BaseValidator
import pt.selrolix.kotlin.type.validator.ValidationCodes.Companion.LF_IS_REQUIRED
import pt.selrolix.kotlin.type.validator.ValidationCodes.Companion.LF_NUMBER_OUT_OF_BOUNDS
import pt.selrolix.kotlin.type.validator.ValidationError
import pt.selrolix.kotlin.type.validator.ValidationErrors
import pt.selrolix.kotlin.type.validator.ValidationErrorsMap
import pt.selrolix.kotlin.type.validator.ValidationMessages

class LongValidator(schema: NumberSchema<Long>) : BaseValidator<NumberSchema<Long>, Long>(schema) {
    /**
     * parser turns the raw text into a Long for the schema; the non-null assertion throws if
     * longSerializer yields null.
     */
    override fun parser(value: String): Long = Serializers.longSerializer(value)!!
}

class ValidatorTest {
    @Test
    fun baseValidatorParsesTextThenValidatesItsSchema() {
        val validator = LongValidator(NumberSchema(max = 10f))
        // The text 12 parses to a value above max 10, so isValid is false and validator reports
        // the bounds error at the given path.
        assertFalse(validator.isValid("12", "{}", "/n"))
        assertTrue(validator.isValid("7", "{}", "/n"))
        assertEquals(listOf("$LF_NUMBER_OUT_OF_BOUNDS at /n"), validator.validator("12", "{}", "/n").found())
    }

    @Test
    fun validationErrorsCollectAndMatchByPath() {
        val errors = ValidationErrors()
        assertFalse(errors.hasErrors())
        errors.addError(ValidationError(LF_IS_REQUIRED, path = "/list/0/field"))
        errors.addErrors(ValidationErrors(mutableListOf(ValidationError(LF_IS_REQUIRED, path = "/b"))))
        assertEquals(listOf("$LF_IS_REQUIRED at /list/0/field", "$LF_IS_REQUIRED at /b"), errors.found())
        // Without strict, hasErrors matches an error whose path lies under /list; with strict the
        // path must match exactly, so /list fails and /b passes.
        assertTrue(errors.hasErrors("/list"))
        assertFalse(errors.hasErrors("/list", strict = true))
        assertTrue(errors.hasErrors("/b", strict = true))
    }

    @Test
    fun validationErrorsMapKeysErrorsByPath() {
        val required = ValidationError(LF_IS_REQUIRED)
        val map = ValidationErrorsMap()
        map.addError(required, "/list/field")
        // Adding under the same path twice accumulates, so /list/field ends up holding the same
        // error two times.
        map.addErrors(mutableListOf(required), "/list/field")
        // Adding an empty list under /empty leaves no errors there, so strict hasErrors stays
        // false.
        map.addErrors(mutableListOf(), "/empty")
        assertEquals(listOf(required, required), map.getErrors("/list/field"))
        assertTrue(map.hasErrors("/list"))
        assertFalse(map.hasErrors("/list", strict = true))
        assertFalse(map.hasErrors("/empty", strict = true))
        // An unknown path gives an empty list rather than null.
        assertTrue(map.getErrors("/missing").isEmpty())

        val other = ValidationErrorsMap()
        other.addError(required, "/list/field")
        other.addError(required, "/other")
        // putAll replaces the list for a path present in both maps instead of merging, so
        // /list/field drops from two errors to one, while new paths such as /other are added.
        map.putAll(other)
        assertEquals(listOf(required), map.getErrors("/list/field"))
        assertTrue(map.hasErrors("/other", strict = true))
    }

    @Test
    fun messagesAreLookedUpByTheirConstant() {
        // messages is keyed by the code constant, and each message carries that same code plus
        // hint text.
        val message = ValidationMessages.messages[ValidationMessages.REQUIRED_FIELD]!!
        assertEquals(ValidationMessages.REQUIRED_FIELD, message.code)
        assertEquals("Field is required", message.hint)
    }
}
