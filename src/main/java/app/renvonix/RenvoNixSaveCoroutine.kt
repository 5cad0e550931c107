/*
 * Runs one profile update for the save button and maps its result: SignedOut logs the success
 * event and runs onSaved, Failure logs the failure event and posts a one-shot navigation Event,
 * and other results do nothing.
 */
package app.renvonix

import app.analytics.SaveNamesFailedEvent
import app.analytics.SaveNamesSuccessEvent
import event.Event
import app.core.Profile
import outcome.Result
import rq.UnknownCouponResult
import com.belronex.passengerapp.presentation.base.trackEventSuspend

internal suspend fun renvoNixSaveCoroutine(viewModel: RenvoNixViewModel, profile: Profile) {
    when (viewModel.updateUserUseCase.update(profile, null)) {
        is Result.SignedOut -> {
            viewModel.eventLogger.trackEventSuspend(SaveNamesSuccessEvent)
            viewModel.onSaved.invoke()
        }
        is Result.Failure -> {
            viewModel.eventLogger.trackEventSuspend(SaveNamesFailedEvent)
            viewModel.navigateEvents.postValue(Event(UnknownCouponResult()))
        }
        else -> {
        }
    }
}
