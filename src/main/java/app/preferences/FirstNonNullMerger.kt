/*
 * Merger that keeps the original value unless it is null.
 */
package app.preferences

object FirstNonNullMerger : (Any?, Any?) -> Any? {
    override fun invoke(original: Any?, new: Any?): Any? {
        return original ?: new
    }
}
