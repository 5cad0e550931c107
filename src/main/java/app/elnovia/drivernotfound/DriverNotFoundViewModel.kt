package app.elnovia.drivernotfound

import app.booking.navigation2.DatePickerNavFunction
import app.booking.navigation2.DriverNotFoundCoroutine
import app.booking.navigation2.NoOpStringConsumer
import actions.OnCancelled
import actions.OnTimeSelected
import actions.SuspendAction
import app.booking.navigation2.TimePickerNavFunction
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.elnovia.BaseElnoViaViewModel
import booking.BookingRepository
import booking.CancelBookingUseCase
import bookingupdate.BookingUpdater
import bookingupdate.BookingUpdaterImpl
import button.ButtonState
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import errors.ErrorTracker
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.BookingLiveDataProvider
import maxdate.GetMaxBookingDateUseCase
import maxdate.GetMaxBookingDateUseCaseImpl
import navigation.AppNavigationProvider
import on.Result
import strings.getString
import time.TimeProvider

class DriverNotFoundViewModel(
    application: Application,
    bookingUpdater: BookingUpdaterImpl,
    getMaxDateUseCase: GetMaxBookingDateUseCaseImpl,
    pickDate: DatePickerNavFunction,
    pickTime: TimePickerNavFunction,
    navigationProvider: AppNavigationProvider,
    onCancelled: OnCancelled,
    navigateOnDriverFound: DriverNotFoundCoroutine,
    bookingRepository: BookingRepository,
    cancelBookingUseCase: CancelBookingUseCase,
    errorTracker: ErrorTracker,
    onBookingCancelled: NoOpStringConsumer,
    timeProvider: TimeProvider,
    navigateErrorScreen: SuspendAction,
    bookingLiveData: BookingLiveDataProvider,
    onTimeSelected: OnTimeSelected,
    configurationRepository: ConfigurationRepository
) : BaseElnoViaViewModel(
    application,
    bookingRepository,
    cancelBookingUseCase,
    errorTracker,
    navigationProvider,
    timeProvider,
    navigateErrorScreen,
    bookingLiveData,
    onBookingCancelled,
    onCancelled,
    navigateOnDriverFound,
    configurationRepository
) {

    private val bookingUpdater: BookingUpdater = bookingUpdater
    private val getMaxDateUseCase: GetMaxBookingDateUseCase = getMaxDateUseCase
    private val pickDate: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime> = pickDate
    private val pickTime: suspend (ZonedDateTime?) -> Result<ZonedDateTime> = pickTime
    private val onTimeSelected: suspend () -> Unit = onTimeSelected

    internal var selectedDateTime: ZonedDateTime? = null
    internal val uiState = MutableLiveData<ButtonState>()

    /**
     * The call-to-action label and click handler are set once at construction, so the screen
     * always has a value after the first observation.
     */
    init {
        val text = getString(R.string.elnoVia_driverNotFound_screen_cta)
        // Clicking the button starts the reschedule flow: date picker, then time picker, then
        // booking update.
        uiState.value = ButtonState(text, true, ::requestRescheduleBooking)
    }

    private fun requestRescheduleBooking() {
        showDatePicker()
    }

    private fun showDatePicker() {
        viewModelScope.launch(Dispatchers.Main) {
            // The date picker starts from any previously chosen date-time; a null maximum date
            // leaves the picker without an upper bound from this call.
            val date = pickDate(selectedDateTime, getMaxDate())
            if (date is Result.Success<ZonedDateTime>) {
                selectedDateTime = date.value
                // A picked date is followed by picking the time
                showTimePicker()
            }
        }
    }

    private suspend fun getMaxDate(): ZonedDateTime? {
        // The max-date lookup runs off the main thread; any non-success result is treated as "no
        // maximum" rather than aborting the picker.
        return withContext(Dispatchers.IO) {
            val maxDateResult = getMaxDateUseCase()
            (maxDateResult as? Result.Success<ZonedDateTime>)?.value
        }
    }

    private fun showTimePicker() {
        viewModelScope.launch(Dispatchers.Main) {
            // The time picker is seeded with the date just picked, so its result carries both date
            // and time.
            val time = pickTime(selectedDateTime)
            if (time is Result.Success<ZonedDateTime>) {
                selectedDateTime = time.value
                // With no booking loaded, nothing is updated, yet onTimeSelected still runs.
                booking?.run {
                    // Only pickupTime changes; the rest of the booking is copied as is.
                    bookingUpdater.update(copy(pickupTime = time.value))
                }
                onTimeSelected()
            }
        }
    }
}
