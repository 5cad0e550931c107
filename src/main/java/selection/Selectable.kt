/*
 * Lets list code ask any entry whether it is the selected one.
 */
package selection

/** A list entry that can be the selected one. */
interface Selectable {
    fun selected(): Boolean
}
