package pt.selrolix.kotlin.js.extensions

/**
 * Returns [true] if this value is either `null` or `0`.
 */
fun Int?.isNullOrZero(): Boolean = this == null || this == 0

/**
 * Returns [true] if this value is either `null` or `0L`.
 */
fun Long?.isNullOrZero(): Boolean = this == null || this == 0L

/**
 * Returns [true] if this value is either `null` or `0.0`.
 */
fun Double?.isNullOrZero(): Boolean = this == null || this == 0.0
