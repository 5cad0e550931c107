/*
 * Lets each onboarding step report that it is done, go back, leave, or open the card screens
 * without knowing the activity that hosts it.
 */
package onboarding

import androidx.navigation.NavController

/** The host of the onboarding steps: moves on after a completed step, back, or out of onboarding. */
interface OnboardingFlowHost {
    suspend fun onStepCompleted()
    fun goBack()
    fun finishOnboarding()
    fun findNavController(): NavController?
    fun goToAddCreditCard()
    fun goToEditCreditCard(paymentMethodId: String)
}
