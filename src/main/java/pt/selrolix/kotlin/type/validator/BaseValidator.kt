/*
 * Subclasses supply parser to turn a string into V; validate parses it and checks it against the
 * held schema, and isValid reduces the errors for the path to a boolean.
 */
package pt.selrolix.kotlin.type.validator

import pt.selrolix.kotlin.schema.ValueSchema

abstract class BaseValidator<T : ValueSchema<V>, V>(val schema: T) {
  open fun validate(value: String, rootValue: String, path: String): ValidationErrors {
    return validateSchema(parser(value), path)
  }
  fun isValid(value: String, rootValue: String, path: String): Boolean {
    return !validate(value, rootValue, path).hasErrors(path)
  }
  fun validateSchema(value: V, path: String): ValidationErrors {
    return schema.validate(value, path)
  }
  abstract fun parser(value: String): V
  /**
   * Calls the overridable validate, so subclass overrides apply here too.
   */
  val validator: (String, String, String) -> ValidationErrors = {value, root, path ->
    this.validate(value, root, path)
  }
}
