/*
 * start checks the stored access token, loads the account, hands the params to the settings
 * handler and opens the next activity, replacing the current one. Activity changes run on the main
 * dispatcher through activityProvider. With no current activity nothing opens, yet start still
 * returns true.
 */
package app.launchnav

import android.content.Intent
import app.accounts.AccountUseCase
import app.flow.FlowStarter
import app.model.DomainNavigationParams
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigators.AccountNavigator
import on.Result
import provider.ActivityProvider
import settings.SettingsHandler
import storage.PreferenceStore

/**
 * Routes the start of the app: signed out to sign-in; signed in to onboarding while the account
 * lacks a name, else to booking, which receives the action the app was started with.
 */
class LaunchCoordinator(
    private val activityProvider: ActivityProvider,
    private val preferences: PreferenceStore,
    private val accountUseCase: AccountUseCase,
    private val navigationParams: SettingsHandler
) : FlowStarter, AccountNavigator {

    override suspend fun start(params: DomainNavigationParams): Boolean {
        // Only a missing token counts as signed out. The params are then not handled, and false is
        // returned.
        if (preferences.get("ACCESS_TOKEN") == null) {
            open(LoginActivity::class.java)
            return false
        }
        val profile = (accountUseCase.loadAccount() as? Result.Success)?.value
        navigationParams.handle(params)
        // A failed account load leaves profile null and opens booking, not onboarding. For
        // example, firstName "Ana" with a blank lastName opens onboarding.
        open(if (profile != null && (profile.firstName.isBlank() || profile.lastName.isBlank())) OnboardingActivity::class.java
            else BookingActivity::class.java)
        return true
    }

    /** Sign-in was left without signing in: the app closes. */
    override suspend fun onDeliveryOrderDismissed() = withContext(Dispatchers.Main) {
        activityProvider.currentActivity()?.finish() ?: Unit
    }

    private suspend fun open(screen: Class<*>) = withContext(Dispatchers.Main) {
        activityProvider.currentActivity()?.let {
            it.startActivity(Intent(it, screen))
            // Finishing the current activity keeps it out of the back stack.
            it.finish()
        } ?: Unit
    }
}
