/*
 * Wires the profile view model's delete-account flow. A click reference forwards to the click
 * handler, a tracking step records the selection, and deleteAccount starts the deletion coroutine.
 */
package ss

import analytics.DeleteAccountSelected
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.EventTracker

/** Callable reference to UserProfileViewModel.onDeleteAccountButtonClick(). */
class DeleteAccountClickReference(private val receiver: UserProfileViewModel) : () -> Unit {
    /**
     * Being a () -> Unit, it can be passed wherever a plain click lambda is expected.
     */
    override fun invoke() = receiver.onDeleteAccountButtonClick()
}

internal val UserProfileViewModel.eventTracker: EventTracker get() = dispatcherProvider

internal suspend fun UserProfileViewModel.prepareAccountDeletion() = eventTracker.track(DeleteAccountSelected)

internal fun UserProfileViewModel.deleteAccount() {
    // Runs on the IO dispatcher in viewModelScope, so the work is cancelled when the view model is
    // cleared.
    viewModelScope.launch(Dispatchers.IO) { deleteAccountCoroutine() }
}
