/*
 * Base record whose lookup by property name returns null unless overridden.
 */
package pt.selrolix.kotlin.storage

open class BaseRecord {
  open operator fun get(propertyName: String): Any? {
    return null
  }
}
