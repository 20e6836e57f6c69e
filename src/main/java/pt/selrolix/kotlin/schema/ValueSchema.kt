package pt.selrolix.kotlin.schema

import pt.selrolix.kotlin.type.validator.ValidationError
import pt.selrolix.kotlin.type.validator.ValidationErrors

open class ValueSchema<T>(val name: String = "", val initialValue: T? = null) {

  open fun isValid(value: T? = null): Boolean {
    return true
  }

  /**
   * Reports at most one generic error, at the path; with the default isValid the result is always
   * empty.
   */
  open fun validate(value: T? = null, path: String = "/"): ValidationErrors {
    val validationErrors = ValidationErrors()
    when {
      this.isValid(value) -> {
      } // Do nothing on valid value
      else -> validationErrors.addError(ValidationError("LF_SOME_ERROR", path = path))
    }
    return validationErrors
  }
}
