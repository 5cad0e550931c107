package app.prebook.datetime

import android.app.Application
import androidx.compose.ui.platform.j2_2
import androidx.lifecycle.MutableLiveData
import card.CardRepository
import card.CardRepositoryImpl
import com.belronex.passengerapp.presentation.base.BaseViewModel
import rq.UnknownCouponResult
import event.Event
import formatter.DateFormatter
import formatter.DateTimeFormatter
import java.time.ZonedDateTime
import offer.OfferRepository
import offer.OfferRepositoryImpl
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
    val bookingRepository: OfferRepository = bookingRepository
    val analyticsTracker: CardRepository = analyticsTracker
    val dateTimeSaver: DateTimeSaver = dateTimeSaver
    val onDateSelectedRef: () -> Unit = onDateSelectedRef
    val onDateDismissedRef: () -> Unit = onDateDismissedRef
    val dateTextLiveData: MutableLiveData<String> = MutableLiveData()
    val timeTextLiveData: MutableLiveData<String> = MutableLiveData()
    val isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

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
            is Result.Failure -> uiEvent.postValue(Event(UnknownCouponResult(null, 3)))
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
