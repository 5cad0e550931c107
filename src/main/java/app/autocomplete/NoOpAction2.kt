/*
 * Empty no-argument action for places that need a callback but should do nothing.
 */
package app.autocomplete

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
