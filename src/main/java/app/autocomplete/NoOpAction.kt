/*
 * A no-argument callback object that does nothing when invoked.
 */
package app.autocomplete

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
