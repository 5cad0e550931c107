/*
 * Callback bound to the edit fragment that deletes the view model's current favourite. It tracks a
 * delete event chosen by type and calls the delete use case on the IO dispatcher. On success it
 * posts NavigateBack and calls onDeleted; on failure it calls selectTab(0) and posts a
 * delete-failed error. A loader event is posted at the start and cleared when the coroutine ends.
 */
package app.favourites.editfavourite

import androidx.lifecycle.viewModelScope
import app.analytics.CustomFavouriteDeletedEvent
import app.analytics.HomeFavouriteDeletedEvent
import app.analytics.WorkFavouriteDeletedEvent
import app.errors.FavouriteErrors
import event.Event
import on.Result
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.ErrorDetail
import com.belronex.passengerapp.presentation.base.ShowLoader
import com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveFavouriteAction(
    private val fragment: EditFavouriteFragment,
) : () -> Unit {
    override fun invoke(): Unit {
        val viewModel = fragment.viewModel
        viewModel.apply {
            // The favourite is read once so the coroutine works on the same instance
            val deletedFavourite = favourite ?: return@apply
            selectTab(2)
            viewModelScope.launch(Dispatchers.IO) {
                loaderEvents.postValue(Event(ShowLoader))
                runner.track(
                    when (deletedFavourite.type) {
                        // HOME and WORK map to their own events, and every other type uses the
                        // custom event.
                        DomainFavouriteType.HOME -> HomeFavouriteDeletedEvent
                        DomainFavouriteType.WORK -> WorkFavouriteDeletedEvent
                        else -> CustomFavouriteDeletedEvent
                    }
                )

                when (val updateResult = deleteFavouriteUseCase.delete(deletedFavourite)) {
                    is Result.Success<*> -> {
                        uiEvents.postValue(Event(NavigateBack))
                        // onDeleted runs inside the IO coroutine, not on the main thread.
                        onDeleted()
                    }
                    is Result.Failure<*> -> {
                        selectTab(0)
                        feedbackEvents.postValue(Event(FavouriteErrors.DeleteFailed))
                    }
                }
            }.invokeOnCompletion {
                // Runs on any completion, including failure or cancellation, so the loader is
                // cleared in every case.
                loaderEvents.postValue(Event(ErrorDetail.None))
            }
        }
    }
}
