/*
 * Do-nothing click action for the skip button in the sample content.
 */
package app.onboarding.payment

internal object NoOpSkipAction : Function0<Unit> {
    override fun invoke() = Unit
}
