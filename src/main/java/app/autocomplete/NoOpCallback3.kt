/*
 * Shared no-argument callback whose invoke does nothing, usable as a default action.
 */
package app.autocomplete

object NoOpCallback3 : () -> Unit {
    override fun invoke() {
    }
}
