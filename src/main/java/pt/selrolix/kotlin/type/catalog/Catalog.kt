/*
 * Serializable catalog made of a name and its list of CatalogOption entries.
 */
package pt.selrolix.kotlin.type.catalog

import kotlinx.serialization.Serializable

@Serializable
data class Catalog(val name: String, val options: List<CatalogOption>)
