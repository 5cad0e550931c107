package app.util

/** Splits text at index: the part before it and the part from it on. */
fun toTuple(index: Int, text: String): Pair<String, String> = text.substring(0, index) to text.substring(index)
