/*
 * Forms a Boolean callback that calls onSuccessNavigate whatever the flag's value.
 */
package app.onboarding.names

internal class NavigateOnResultLambda(private val viewModel: OnboardingNameViewModel) :
    Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        viewModel.onSuccessNavigate()
    }
}
