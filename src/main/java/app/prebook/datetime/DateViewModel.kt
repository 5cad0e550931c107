package app.prebook.datetime

import android.app.Application
import mm.DateTimeFormatter as j2_2
import androidx.lifecycle.MutableLiveData
import prebook.PrebookingDates as CardRepository
import prebook.PrebookingDates as CardRepositoryImpl
import com.belronex.passengerapp.presentation.base.BaseViewModel
import rq.UnknownCouponResult
import event.Event
import mm.DateTimeFormatter as DateFormatter
import mm.DateTimeFormatter
import java.time.ZonedDateTime
import prebook.PrebookingDates as OfferRepository
import prebook.PrebookingDates as OfferRepositoryImpl
import prebook.DateTimeSaver
import on.Result
import on.Result as Result2

abstract class DateViewModel(
    application: Application,
    dateFormatter: DateFormatter,
    timeFormatter: j2_2,
    dateUpdateUseCase: suspend (ZonedDateTime?, ZonedDateTime) -> Result2<ZonedDateTime?>,
    timeUpdateUseCase: suspend (ZonedDateTime?) -> Result2<ZonedDateTime?>,
    bookingRepository: OfferRepositoryImpl,
    analyticsTracker: CardRepositoryImpl,
    dateTimeSaver: DateTimeSaver,
    onDateSelectedRef: () -> Unit,
    onDateDismissedRef: () -> Unit
) : BaseViewModel(application) {

    /**
     * Shared by the date and time flows; each one overwrites the whole value with its own result.
     */
    var selectedDateTime: ZonedDateTime? = null
    val dateFormatter: DateTimeFormatter = dateFormatter
    val timeFormatter: DateTimeFormatter = timeFormatter
    val dateUpdateUseCase: suspend (ZonedDateTime?, ZonedDateTime) -> Result2<ZonedDateTime?> = dateUpdateUseCase
    val timeUpdateUseCase: suspend (ZonedDateTime?) -> Result2<ZonedDateTime?> = timeUpdateUseCase
    val dateUseCase: OfferRepository = bookingRepository
    val analyticsTracker: CardRepository = analyticsTracker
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
     * Only a successful save closes the picker; a failure posts an error event and leaves it open
     * so the user can retry.
     */
    suspend fun saveDateTime(dateTime: ZonedDateTime) {
        when (dateTimeSaver.save(dateTime)) {
            is Result.Success -> {
                // Selection is reported before dismissal, so the selected callback runs while the
                // picker is still open.
                onDateSelectedRef()
                onDateDismissedRef()
            }
            is Result.Failure -> navigateEvents.postValue(Event(UnknownCouponResult(null, 3)))
        }
    }

    /**
     * Final so every subclass dismisses through the same callback used after a successful save.
     */
    final override fun requestDismiss() {
        onDateDismissedRef()
    }

    abstract fun getSubtitle(): MutableLiveData<String>

    abstract fun getTitle(): MutableLiveData<String>
}

/** The date and time picker's model under the name its screens give it. */
typealias DateTimeViewModel = DateViewModel
