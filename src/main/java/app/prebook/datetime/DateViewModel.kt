/*
 * Holds the state of a date and time picker screen: the selected date-time, its formatted date and
 * time texts and loading flags, all as LiveData. The picker actions and coroutine functions read
 * the injected update functions and formatters from here and write the chosen value back into
 * selectedDateTime. Subclasses supply only the title and subtitle. Saving goes through the
 * DateTimeSaver, and on success both callbacks fire, selection first and dismissal second.
 */
package app.prebook.datetime

import android.app.Application
import mm.DateTimeFormatter
import androidx.lifecycle.MutableLiveData
import prebook.PrebookingDates
import com.belronex.passengerapp.presentation.base.BaseViewModel
import rq.UnknownCouponResult
import event.Event
import mm.DateTimeFormatter as DateFormatter
import java.time.ZonedDateTime
import prebook.DateTimeSaver
import on.Result
import on.Result as Result2

abstract class DateViewModel(
    application: Application,
    dateFormatter: DateFormatter,
    timeFormatter: DateTimeFormatter,
    dateUpdateUseCase: suspend (ZonedDateTime?, ZonedDateTime) -> Result2<ZonedDateTime?>,
    timeUpdateUseCase: suspend (ZonedDateTime?) -> Result2<ZonedDateTime?>,
    bookingRepository: PrebookingDates,
    analyticsTracker: PrebookingDates,
    dateTimeSaver: DateTimeSaver,
    onDateSelectedRef: () -> Unit,
    onDateDismissedRef: () -> Unit
) : BaseViewModel(application) {

    /**
     * Null until a picker returns a value; the date and time flows both read and overwrite this
     * field, so each works from the other's latest pick.
     */
    var selectedDateTime: ZonedDateTime? = null
    val dateFormatter: DateTimeFormatter = dateFormatter
    val timeFormatter: DateTimeFormatter = timeFormatter
    val dateUpdateUseCase: suspend (ZonedDateTime?, ZonedDateTime) -> Result2<ZonedDateTime?> = dateUpdateUseCase
    val timeUpdateUseCase: suspend (ZonedDateTime?) -> Result2<ZonedDateTime?> = timeUpdateUseCase
    val dateUseCase: PrebookingDates = bookingRepository
    val analyticsTracker: PrebookingDates = analyticsTracker
    val dateTimeSaver: DateTimeSaver = dateTimeSaver
    val onDateSelectedRef: () -> Unit = onDateSelectedRef
    val onDateDismissedRef: () -> Unit = onDateDismissedRef
    val dateTextLiveData: MutableLiveData<String> = MutableLiveData()
    val timeTextLiveData: MutableLiveData<String> = MutableLiveData()
    val isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val dateFetchSucceededLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun showDatePicker() = DatePickerAction(this).invoke()

    fun showTimePicker() = TimePickerAction(this).invoke()

    fun resetTime() = ResetTimeAction(this).invoke()

    /**
     * On success the selection callback runs before the dismiss callback; on failure a navigation
     * event is posted instead and neither callback runs.
     */
    suspend fun saveDateTime(dateTime: ZonedDateTime) {
        when (dateTimeSaver.save(dateTime)) {
            is Result.Success -> {
                onDateSelectedRef()
                onDateDismissedRef()
            }
            is Result.Failure -> navigateEvents.postValue(Event(UnknownCouponResult(null, 3)))
        }
    }

    /**
     * Final, so every subclass dismisses only through the injected dismiss callback.
     */
    final override fun requestDismiss() {
        onDateDismissedRef()
    }

    abstract fun getSubtitle(): MutableLiveData<String>

    abstract fun getTitle(): MutableLiveData<String>
}

/** The date and time picker's model under the name its screens give it. */
typealias DateTimeViewModel = DateViewModel
