/*
 * Toggle callback that asks the view model to update the continue button for any new value.
 */
package app.onboarding.email

class ToggleHandler(
    private val viewModel: OnboardingEmailViewModel
) : (Boolean) -> Unit {

    override fun invoke(newToggledValue: Boolean) {
        viewModel.updateContinueButton()
    }
}
