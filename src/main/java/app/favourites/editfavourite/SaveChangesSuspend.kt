/*
 * Saves an edited favourite. It first posts a loader event, then tracks an analytics event chosen
 * by the favourite's type, then awaits the update use case and branches on its Result.
 */
package app.favourites.editfavourite

import app.analytics.FavouriteSaveAddressEvent
import app.analytics.FavouriteSaveHomeEvent
import app.analytics.FavouriteSaveOtherEvent
import com.belronex.passengerapp.presentation.base.ErrorDetail
import event.Event
import on.Result
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.SaveFavouriteLoaderInput

internal suspend fun EditFavouriteViewModel.saveChangesSuspend(favourite: DomainFavourite) {
        // This is posted before the update is awaited, so the save loader shows while the update
        // runs.
        loaderEvents.postValue(Event(SaveFavouriteLoaderInput))

        runner.track(event = when (favourite.type) {
            DomainFavouriteType.ADDRESS -> FavouriteSaveHomeEvent
            DomainFavouriteType.PLACE -> FavouriteSaveAddressEvent
            else -> FavouriteSaveOtherEvent
        })

        // On failure, the save action is restored, the screen returns to tab 0 and SaveFailed is
        // reported. On success, Dismiss is posted and then onSaved runs.
        when (updateFavouriteUseCase(favourite)) {
            is Result.Failure -> {
                // copy keeps every other field of the state, but if uiState currently holds null,
                // null is posted.
                uiState.postValue(uiState.value?.copy(action = createSaveMenuItem(isEnabled = true)))
                selectTab(0)
                feedbackEvents.postValue(Event(ErrorDetail.SaveFailed))
            }
            is Result.Success -> {
                deletedEvent.postValue(Event(Dismiss))
                onSaved()
            }
        }
    }
