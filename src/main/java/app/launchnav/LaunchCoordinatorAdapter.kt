/*
 * After sign-in, the launch reruns from the start with Action.Retry, repeating the token and
 * account checks.
 */
package app.launchnav

import app.flow.FlowStarter
import app.model.Action

/** Continues the launch flow once the user has signed in. */
class LaunchCoordinatorAdapter(private val launchCoordinator: FlowStarter) {
    suspend fun continueAfterLogin(): Boolean = launchCoordinator.start(Action.Retry)
}
