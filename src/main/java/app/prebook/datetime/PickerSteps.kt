/*
 * Helpers for the prebook date picker. The earliest offered time comes from the view model's
 * analyticsTracker. A reset loads the prebooking's time into selectedDateTime and both labels; a
 * failed or null lookup leaves all three unchanged.
 */
package app.prebook.datetime

import java.time.ZonedDateTime
import result.Outcome

/** The earliest time the picker offers: the prebooking's limit (the notice the service needs). */
internal fun loadEarliestDateTime(viewModel: DateViewModel): ZonedDateTime = viewModel.analyticsTracker.earliest()

/** Reset: the picker goes back to the prebooking's own time. */
internal suspend fun resetTimeCoroutine(viewModel: DateViewModel) {
    (viewModel.dateUseCase.getDate() as? Outcome.Success)?.value?.let { time ->
        viewModel.selectedDateTime = time
        // Uses postValue, so the reset can run off the main thread.
        viewModel.dateTextLiveData.postValue(viewModel.dateFormatter.format(time))
        viewModel.timeTextLiveData.postValue(viewModel.timeFormatter.format(time))
    }
}
