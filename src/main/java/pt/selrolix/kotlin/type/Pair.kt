/*
 * Mutable pair of nullable values; toList builds a new list holding first, then second.
 */
package pt.selrolix.kotlin.type

class Pair<V1, V2> (var first: V1? = null, var second: V2? = null) {
  fun toList(): MutableList<Any?> {
    val list: MutableList<Any?> = mutableListOf()
    list.add(this.first)
    list.add(this.second)
    return list
  }
}
