/*
 * Runs one save of a favourite against the ConfirmFavouriteViewModel it holds, writing progress
 * and outcome back into that model. Before launching, it selects tab 2, posts ShowLoader and
 * clears isSaving. The IO coroutine then tracks an event for the type, saves with the fixed name,
 * and branches on the three SaveResult cases. Failed and Rejected both restore isSaving and tab 0,
 * but Failed reports through handleError and a dialog, while Rejected reports through errorEvents.
 */
package app.favourite.confirm

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.ErrorDetail
import com.belronex.passengerapp.presentation.base.ShowLoader
import com.belronex.passengerapp.presentation.base.trackAsync
import dialogs.ErrorDialog
import dialogs.GenericErrorMessage
import dialogs.NoConnectionDialog
import errorhandling.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch
import event.Event
import messages.ToastMessage
import saving.SaveResult
import trackingevents.CustomEvent
import trackingevents.HomeEvent
import trackingevents.RetryEvent
import trackingevents.WorkEvent

/**
 * Starts the save flow: tracks the event for the favourite type, persists the favourite, and applies
 * the success or error result. The loader is hidden once the flow completes.
 */
class SaveFavouriteAction(
    private val viewModel: ConfirmFavouriteViewModel,
    private val name: String
) : (DomainFavouriteType, DomainAddress) -> DisposableHandle {
    /**
     * Returns the completion handle, not the Job; the caller can drop the ErrorDetail callback but
     * cannot cancel the save through it.
     */
    override fun invoke(type: DomainFavouriteType, address: DomainAddress): DisposableHandle {
        // These three calls run on the caller's thread before launch, so they happen before any
        // tracking or saving.
        viewModel.selectTab(2)
        viewModel.loaderEvents.postValue(Event(ShowLoader))
        viewModel.isSaving.postValue(false)
        return viewModel.viewModelScope.launch(Dispatchers.IO) {
            // For example, a WORK favourite is tracked as WorkEvent; CUSTOM and any other type
            // fall back to CustomEvent.
            val event = when (type) {
                DomainFavouriteType.HOME -> HomeEvent
                DomainFavouriteType.WORK -> WorkEvent
                else -> CustomEvent
            }
            viewModel.eventTracker.track(event)

            // The save starts only after track returns, and it uses the name given to this action,
            // not the displayName LiveData.
            when (val result = viewModel.repository.save(address, type, name)) {
                is SaveResult.Saved -> {
                    viewModel.saveResult.postValue(Event(ToastMessage.FAVOURITE_SAVED))
                    // onSaved is called from the IO coroutine, not from the main thread.
                    viewModel.onSaved()
                }
                is SaveResult.Failed -> {
                    viewModel.isSaving.postValue(true)
                    viewModel.selectTab(0)
                    // handleError receives two callbacks, one that posts a NoConnectionDialog and
                    // one that posts an ErrorDialog built from the value handleError supplies. The
                    // lambda given to either dialog only tracks RetryEvent and does not start the
                    // save again.
                    handleError(
                        result.error,
                        {
                            viewModel.dialogEvents.postValue(
                                Event(NoConnectionDialog {
                                    viewModel.trackAsync(viewModel.eventTracker, RetryEvent)
                                })
                            )
                        },
                        {
                            viewModel.dialogEvents.postValue(
                                Event(ErrorDialog(it, {
                                    viewModel.trackAsync(viewModel.eventTracker, RetryEvent)
                                }))
                            )
                        }
                    )
                }
                is SaveResult.Rejected -> {
                    viewModel.isSaving.postValue(true)
                    viewModel.selectTab(0)
                    // A rejection posts GenericErrorMessage to errorEvents and shows no dialog.
                    viewModel.errorEvents.postValue(Event(GenericErrorMessage))
                }
            }
        }.invokeOnCompletion {
            // This handler runs after success, after a failure thrown inside the coroutine, and
            // after cancellation, so ErrorDetail is posted in every case.
            viewModel.loaderEvents.postValue(Event(ErrorDetail))
        }
    }
}
