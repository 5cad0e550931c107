/*
 * Boolean merger that always returns the original value, ignoring the new one.
 */
package app.preferences

object FlagKeepFirstMerger : (Boolean, Boolean) -> Boolean {
    override fun invoke(original: Boolean, new: Boolean): Boolean {
        return original
    }
}
