/*
 * Sign-in completion and a successful pre-booking update both resume the launch flow through the
 * coordinator's continueAfterLogin.
 */
package app.loginnav

import app.history.navigation.FavouritesNavigator
import app.launchnav.LaunchCoordinatorAdapter
import app.login.LoginCompletionListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import provider.ActivityProvider

/** Navigation out of sign-in: the launch flow goes on from where sign-in was asked for. */
class LoginNavigator(
    private val contextProvider: ActivityProvider,
    private val launchCoordinator: LaunchCoordinatorAdapter
) : LoginCompletionListener, FavouritesNavigator {
    override suspend fun onLoginComplete() {
        launchCoordinator.continueAfterLogin()
    }

    /**
     * Takes the caller's continuation directly. The suspend lambda runs in that continuation and
     * returns COROUTINE_SUSPENDED if continueAfterLogin suspends; otherwise it returns its result.
     */
    override fun onPreBookingUpdateSucceeded(continuation: Continuation<Any?>): Any? =
        suspend { launchCoordinator.continueAfterLogin() }.startCoroutineUninterceptedOrReturn(continuation)
}
