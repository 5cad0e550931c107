/*
 * Passes a navigation Action from one screen to the next through a shared holder: handle stores
 * it, and execute hands it out and clears it.
 */
package settings

import app.model.Action
import errors.AppError
import navigation.GetNavigationParamsUseCase
import on.Result

/** Holds the navigation action handed to the next screen, which reads it once through execute(). */
class SettingsHandler : GetNavigationParamsUseCase {
    /**
     * Null when nothing is pending or the last action was already read.
     */
    private var action: Action? = null

    fun handle(action: Action) {
        this.action = action
    }

    /**
     * A second execute without a new handle returns Failure. A later handle overwrites an action
     * that was never read.
     */
    override fun execute(): Result<Action> =
        action?.let { this.action = null; Result.Success(it) } ?: Result.Failure(AppError("No navigation params"))
}
