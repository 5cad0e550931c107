/*
 * Do-nothing click action for the card row in the sample content.
 */
package app.onboarding.payment

internal object NoOpCardAction : Function0<Unit> {
    override fun invoke() = Unit
}
