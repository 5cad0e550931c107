/*
 * No-op click handler for the placeholder button state shown before LiveData emits.
 */
package yp

internal object EmptyCallback : Function0<Unit> {
    override fun invoke() {}
}
