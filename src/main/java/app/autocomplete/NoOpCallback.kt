/*
 * Shared no-argument callback instance whose invoke has an empty body.
 */
package app.autocomplete

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
