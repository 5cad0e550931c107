/*
 * Drives onboarding in whatever activity is current. start mounts a host for the onboarding graph,
 * and each completed step moves along a fixed list of destinations. After the last step it opens
 * booking and closes the activity. Each call looks the activity up again, so a missing one makes
 * the call do nothing.
 */
package onboarding

import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.Action
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.EditCardFlowActivity
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import provider.ActivityProvider
import settings.SettingsHandler

/**
 * Hosts the onboarding steps in the current activity's content (graph nav_graph_onboarding), moves
 * from one step to the next and, after the last one, on to booking.
 */
class OnboardingCoordinator(
    private val activityProvider: ActivityProvider,
    private val navigationParams: SettingsHandler
) : OnboardingFlowHost {
    /**
     * Order of the steps. A destination not in this list gives index -1, plus one makes 0, so the
     * next step is the name step.
     */
    private val steps = listOf(R.id.onboardingNameFragment, R.id.onboardingEmailFragment, R.id.onboardingPaymentFragment, R.id.onboardingTermsFragment)

    /**
     * Null when there is no current activity or its content holds no NavHostFragment yet.
     */
    override fun findNavController(): NavController? = activityProvider.currentActivity()?.supportFragmentManager
        ?.let { it.findFragmentById(android.R.id.content) as? NavHostFragment }?.navController

    /** Shows the first step; the action the app was started with is kept for booking. */
    suspend fun start(params: Action?) = withContext(Dispatchers.Main) {
        // Stored before the activity check, so the action is kept even when no activity is shown.
        params?.let(navigationParams::handle)
        val activity = activityProvider.currentActivity() ?: return@withContext
        // A host already there means start ran before; it is not replaced, so the user's current
        // step survives.
        if (findNavController() != null) return@withContext
        val host = NavHostFragment.create(R.navigation.nav_graph_onboarding)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commit()
    }

    override suspend fun onStepCompleted() = withContext(Dispatchers.Main) {
        val navController = findNavController() ?: return@withContext
        // On the email step the index is 1, so the payment step comes next; on terms the index is
        // 3, 4 is past the end, and onboarding finishes.
        val next = steps.getOrNull(steps.indexOf(navController.currentDestination?.id) + 1)
        if (next != null) navController.navigate(next) else finishOnboarding()
    }

    override fun goBack() {
        activityProvider.currentActivity()?.runOnUiThread {
            // When nothing is left to pop, back leaves onboarding by finishing the activity.
            if (findNavController()?.popBackStack() != true) activityProvider.currentActivity()?.finish()
        }
    }

    /** The payment step's Add card: the add-card flow, back to the step when it ends. */
    override fun goToAddCreditCard() {
        activityProvider.currentActivity()?.let { it.startActivity(Intent(it, AddCardFlowActivity::class.java)) }
    }

    override fun goToEditCreditCard(paymentMethodId: String) {
        activityProvider.currentActivity()?.let { it.startActivity(Intent(it, EditCardFlowActivity::class.java).putExtra("paymentMethodId", paymentMethodId)) }
    }

    override fun finishOnboarding() {
        activityProvider.currentActivity()?.let {
            it.runOnUiThread {
                it.startActivity(Intent(it, BookingActivity::class.java))
                it.finish()
            }
        }
    }
}
