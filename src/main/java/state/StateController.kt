/*
 * Declares the clear operation shared by screen states such as progress and dialogs.
 */
package state

/** A screen state (progress, dialog) that can be cleared. */
interface StateController<T> {
    fun clear()
}
