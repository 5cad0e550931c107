/*
 * Performs profile navigation on whichever activity the ActivityProvider returns, and does nothing
 * when there is none. Navigation-controller work goes through the NavHostFragment at
 * activity_profile_nav_host, which is looked up again on each call. navigateToProfileGraph
 * inflates the profile graph and installs it. logOut clears the session, then restarts at
 * LoginActivity. closeScreen finishes the current activity.
 */
package app.profile.screen

import app.model.Action
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belronex.unitedtaxis.R
import android.content.Intent
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import logout.LogoutHandler
import provider.ActivityProvider

class ProfileScreenNavigatorImpl(private val activityProvider: ActivityProvider, private val logoutHandler: LogoutHandler) :
    ProfileScreenNavigator {

    override fun showErrorState() {
        activityProvider.currentActivity()?.runOnUiThread { }
    }

    override fun showSuccessState() {
        activityProvider.currentActivity()?.runOnUiThread { }
    }

    /**
     * Returns null if there is no current activity, the fragment is missing, or it is not a
     * NavHostFragment.
     */
    fun findProfileNavHost(): NavController? {
        val host = activityProvider.currentActivity()
            ?.supportFragmentManager
            ?.run { findFragmentById(R.id.activity_profile_nav_host) as? NavHostFragment }
        return host?.navController
    }

    override suspend fun navigateToProfileGraph(direction: Action?) {
        val navHost = findProfileNavHost() ?: return
        val navInflater = navHost.navInflater ?: return
        val graph = navInflater.inflate(R.navigation.nav_graph_profile)
        // Inflation runs on the calling thread; only setGraph is posted to the UI thread, where
        // the host is found again.
        activityProvider.currentActivity()?.runOnUiThread {
            findProfileNavHost()?.setGraph(graph, null)
        }
    }

    fun findNavController(): NavController? = findProfileNavHost()

    fun goBackToUserProfile() {
        // Passing false keeps userProfileFragment on the stack and pops only the screens above it.
        activityProvider.currentActivity()?.runOnUiThread { findProfileNavHost()?.popBackStack(R.id.userProfileFragment, false) }
    }

    /** Signs out: the session is cleared and sign-in opens on a new task, in place of the app's screens. */
    fun logOut() {
        logoutHandler.clearSession()
        activityProvider.currentActivity()?.run {
            startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    override fun closeScreen() {
        activityProvider.currentActivity()?.finish()
    }

    override fun showBookingDetails() {
        activityProvider.currentActivity()?.runOnUiThread { }
    }

    override fun showDriverDetails() {
        activityProvider.currentActivity()?.runOnUiThread { }
    }
}
