package pt.selrolix.kotlin.type.validator

import kotlinx.serialization.Optional
import kotlinx.serialization.Serializable

/**
 * Absent fields take defaults: no hint, not a warning, no data, root path "/".
 */
@Serializable
data class ValidationError(
    val code: String? = null,
    val hint: String? = null,
    @Optional val isWarning: Boolean = false,
    @Optional val data: Map<String, String>? = null,
    @Optional val path: String = "/"
)
