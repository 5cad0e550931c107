/*
 * Do-nothing click action, the button's fallback until the view model emits.
 */
package app.onboarding.payment

internal val EmptyTextAction = object : Function0<Unit> {
    override fun invoke() = Unit
}
