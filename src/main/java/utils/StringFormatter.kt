/*
 * join runs only when both are non-null. Empty strings still count.
 */
package utils

/** Joins two optional texts; null unless both are present. */
object StringFormatter {
    fun combine(first: String?, second: String?, join: (String, String) -> String): String? =
        if (first != null && second != null) join(first, second) else null
}
