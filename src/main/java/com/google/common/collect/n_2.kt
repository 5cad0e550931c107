package com.google.common.collect

/** Guava's ImmutableSet construction under its renamed name: a set of the first n elements, in order. */
object n_2 {
    @JvmStatic
    fun <E> l(n: Int, vararg elements: E): Set<E> = elements.take(n).toCollection(LinkedHashSet())
}
