/*
 * No-argument callback doing nothing, the apply button's default click handler.
 */
package app.onboarding.names

internal object NoOpCallback : () -> Unit {
    override fun invoke(): Unit = Unit
}
