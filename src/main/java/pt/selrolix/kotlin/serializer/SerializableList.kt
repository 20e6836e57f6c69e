package pt.selrolix.kotlin.serializer

import kotlinx.serialization.Optional
import kotlinx.serialization.Serializable

/**
 * Data class that wraps a list, so that it is serialized as an object holding the list rather than as a bare array.
 */
@Serializable
data class SerializableList<T>(@Optional val list : List<T> = ArrayList())
