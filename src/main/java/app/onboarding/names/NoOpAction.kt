/*
 * No-argument action doing nothing; the name screen preview uses it.
 */
package app.onboarding.names

internal object NoOpAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
