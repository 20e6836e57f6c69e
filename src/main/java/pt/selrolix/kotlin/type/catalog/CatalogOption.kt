/*
 * Serializable option; value and code default to null, and text defaults to empty.
 */
package pt.selrolix.kotlin.type.catalog

import kotlinx.serialization.Serializable

@Serializable
data class CatalogOption(val value: String? = null, val text: String = "", val code: String? = null)
