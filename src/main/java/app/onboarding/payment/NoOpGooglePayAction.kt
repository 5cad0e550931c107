/*
 * Do-nothing click action for the Google Pay row in the sample content.
 */
package app.onboarding.payment

internal object NoOpGooglePayAction : Function0<Unit> {
    override fun invoke() = Unit
}
