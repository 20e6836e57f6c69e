/*
 * Exposes one shared DateUtilClass instance as a top-level value.
 */
package pt.selrolix.kotlin.type.util

val DateUtil = DateUtilClass()
