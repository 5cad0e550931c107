/*
 * Loads one booking from the history repository on an IO coroutine and publishes it as LiveData
 * for the prebooking details screen: the formatted details, the two action buttons, and the loader
 * and error flags. bookingId must be set before loadBooking runs, and onRetry reruns the same
 * load. Every update uses postValue because the work runs off the main thread.
 */
package app.history2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import details.PrebookingDetailsState
import fe.Ride
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mm.DateTimeFormatter
import on.Result
import qi.HistoryRepository
import search.ApplyButtonState
import search.TipScreenEvent
import strings.getString
import toolbar.NavigationIcon

/**
 * One upcoming booking of the history (GET v3/history/details/{bookingId}): its date, time and
 * addresses; Edit hands it on to the edit screen, Cancel to the cancellation reasons.
 */
class HistoryPrebookingDetailsViewModel(
    application: Application,
    private val historyRepository: HistoryRepository,
    private val dateFormatter: DateTimeFormatter,
    private val timeFormatter: DateTimeFormatter,
    private val onBack: () -> Unit,
    private val onEdit: (Ride) -> Unit = {},
    private val onCancel: (Ride) -> Unit = {},
) : BaseViewModel(application) {
    // Read when loadBooking's coroutine starts, so set it first; it is passed to fetchBooking as
    // it is, null included.
    var bookingId: String? = null
    val isTextFieldVisible = MutableLiveData(false)
    val isError = MutableLiveData(false)
    val isLoader = MutableLiveData(false)
    val tipScreenEvent = MutableLiveData(TipScreenEvent(title = getString(R.string.history_prebooking_details_title),
        navigationIcon = NavigationIcon(R.drawable.ic_arrow_left, onClick = { onBack() })))
    val detailsState = MutableLiveData<PrebookingDetailsState>()
    val prebookingAction = MutableLiveData<ApplyButtonState>()
    val cancelAction = MutableLiveData<ApplyButtonState>()

    fun loadBooking() {
        // The loader is raised before the launch and lowered after either outcome, so a failed
        // fetch also clears it.
        isLoader.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = historyRepository.fetchBooking(bookingId)) {
                is Result.Success -> {
                    val ride = result.value
                    // Missing fields become empty strings, and stops without a description are
                    // dropped; for example, stops A, one with no description, and C give the list
                    // "A", "C".
                    detailsState.postValue(PrebookingDetailsState(
                        date = ride.pickupTime?.let(dateFormatter::format).orEmpty(),
                        time = ride.pickupTime?.let(timeFormatter::format).orEmpty(),
                        pickup = ride.pickupAddress?.description.orEmpty(),
                        stops = ride.stops?.mapNotNull { it.description }.orEmpty(),
                        destination = ride.dropoffAddress?.description.orEmpty()))
                    isTextFieldVisible.postValue(true)
                    isError.postValue(false)
                    // Both buttons capture the ride just loaded, so Edit and Cancel hand on the
                    // booking as it was fetched, not a later one.
                    prebookingAction.postValue(ApplyButtonState(getString(R.string.history_prebooking_edit), onClick = { onEdit(ride) }))
                    cancelAction.postValue(ApplyButtonState(getString(R.string.preBookConfirmation_screen_button_cancel), onClick = { onCancel(ride) }))
                }
                is Result.Failure -> isError.postValue(true)
            }
            isLoader.postValue(false)
        }
    }

    override fun onRetry() = loadBooking()
}
