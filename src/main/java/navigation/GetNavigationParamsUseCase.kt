/*
 * A synchronous lookup; the action comes back wrapped in a Result.
 */
package navigation

import app.model.Action
import on.Result

/** Gives the navigation action a screen was started for, when there is one. */
interface GetNavigationParamsUseCase {
    fun execute(): Result<Action>
}
