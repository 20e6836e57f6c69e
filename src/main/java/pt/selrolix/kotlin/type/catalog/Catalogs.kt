/*
 * Serializable wrapper that holds a list of Catalog objects under the catalogs key.
 */
package pt.selrolix.kotlin.type.catalog

import kotlinx.serialization.Serializable

@Serializable
data class Catalogs(val catalogs: List<Catalog>)
