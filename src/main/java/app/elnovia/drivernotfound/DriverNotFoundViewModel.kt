/*
 * Lets the user reschedule a booking for which no driver was found. The init block publishes a
 * button state whose click shows a date picker, then a time picker, and then stores the chosen
 * pickup time on the booking. Both pickers write to selectedDateTime, so a picked date is carried
 * into the time picker and also fills a later date picker. Most constructor arguments only pass
 * through to BaseElnoViaViewModel, and this class keeps five of them for the reschedule flow.
 */
package app.elnovia.drivernotfound

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.cancel.CancelBookingUseCase
import app.booking.source.BookingSource
import app.elnovia.BaseElnoViaViewModel
import app.signal.RefreshSignal
import bookingupdate.BookingUpdaterImpl
import com.belronex.unitedtaxis.R
import ff.ConfigurationRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maxdate.GetMaxBookingDateUseCase
import maxdate.GetMaxBookingDateUseCaseImpl
import mm.DiscountFormatter
import on.Result
import search.ApplyButtonState as ButtonState
import strings.StringResolver.getString
import tracking.EventTracker

class DriverNotFoundViewModel(
    application: Application,
    bookingUpdater: BookingUpdaterImpl,
    getMaxDateUseCase: GetMaxBookingDateUseCaseImpl,
    pickDate: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime>,
    pickTime: suspend (ZonedDateTime?) -> Result<ZonedDateTime>,
    feeFormatter: DiscountFormatter,
    onCancelled: suspend () -> Unit,
    navigateOnDriverFound: suspend () -> Unit,
    bookingRepository: BookingSource,
    cancelBookingUseCase: CancelBookingUseCase,
    errorTracker: EventTracker,
    onBookingCancelled: suspend (String) -> Unit,
    navigateErrorScreen: suspend () -> Unit,
    bookingLiveData: RefreshSignal<Boolean>,
    onTimeSelected: suspend () -> Unit,
    configurationRepository: ConfigurationRepository
) : BaseElnoViaViewModel(
    application,
    bookingRepository,
    bookingRepository,
    cancelBookingUseCase,
    errorTracker,
    feeFormatter,
    navigateErrorScreen,
    bookingLiveData,
    onBookingCancelled,
    onCancelled,
    navigateOnDriverFound,
    configurationRepository
) {

    private val bookingUpdater: BookingUpdaterImpl = bookingUpdater
    private val getMaxDateUseCase: GetMaxBookingDateUseCase = getMaxDateUseCase
    private val pickDate: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime> = pickDate
    private val pickTime: suspend (ZonedDateTime?) -> Result<ZonedDateTime> = pickTime
    private val onTimeSelected: suspend () -> Unit = onTimeSelected

    /**
     * Holds the last date or time the user picked, and stays null until a picker succeeds. It
     * starts the date picker on the next attempt and seeds the time picker.
     */
    internal var selectedDateTime: ZonedDateTime? = null
    internal val uiState = MutableLiveData<ButtonState>()

    init {
        val text = getString(this, R.string.elnoVia_driverNotFound_screen_cta)
        // The button is wired to requestRescheduleBooking, so each tap starts the whole
        // date-then-time flow again.
        uiState.value = ButtonState(text, isEnabled = true, onClick = ::requestRescheduleBooking)
        // The booking the reschedule moves.
        refresh()
    }

    private fun requestRescheduleBooking() {
        showDatePicker()
    }

    private fun showDatePicker() {
        viewModelScope.launch(Dispatchers.Main) {
            // The upper bound is fetched before the picker opens, and it is null when the use case
            // does not succeed.
            val date = pickDate(selectedDateTime, getMaxDate())
            // Any result other than Success leaves selectedDateTime as it was and ends the flow
            // here.
            if (date is Result.Success<ZonedDateTime>) {
                selectedDateTime = date.value
                // A picked date is followed by picking the time
                showTimePicker()
            }
        }
    }

    /**
     * Runs the max-date use case on the IO dispatcher and turns any non-success result into null.
     */
    private suspend fun getMaxDate(): ZonedDateTime? {
        return withContext(Dispatchers.IO) {
            val maxDateResult = getMaxDateUseCase()
            (maxDateResult as? Result.Success<ZonedDateTime>)?.value
        }
    }

    private fun showTimePicker() {
        viewModelScope.launch(Dispatchers.Main) {
            // Receives the date just picked, so the time is chosen against that date.
            val time = pickTime(selectedDateTime)
            if (time is Result.Success<ZonedDateTime>) {
                selectedDateTime = time.value
                // booking comes from the base view model. If it is null, no update is sent, but
                // onTimeSelected below still runs.
                booking?.run {
                    // The booking's pickupTime is replaced with the whole timestamp the time
                    // picker returned.
                    bookingUpdater.update(copy(pickupTime = time.value))
                }
                // This is called only after a time was picked successfully.
                onTimeSelected()
            }
        }
    }
}
