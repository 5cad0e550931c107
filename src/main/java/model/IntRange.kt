package model

/** A range with numeric bounds; app.compat.SortOrderComparator orders ranges by their size (end - start). */
class IntRange(@JvmField val start: Number, @JvmField val end: Number)
