/*
 * Specialises DateTimeViewModel for scheduling a delivery: it forwards every constructor
 * dependency to the superclass, supplies its own title and subtitle LiveData, and makes retry an
 * analytics call. Both texts are resolved once, when the instance is built, through StringResolver
 * with this view model passed in. getTitle and getSubtitle then return those same objects on every
 * call.
 */
package app.delivery

import android.app.Application
import mm.DateTimeFormatter
import androidx.lifecycle.MutableLiveData
import app.booking.navigation2.DateSelectedAltFunction
import app.booking.navigation2.DatePickerAltFunction
import app.booking.navigation2.FavouriteDateDismissedRef
import app.booking.navigation2.TimePickerAltFunction
import app.prebook.datetime.DateTimeViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import prebook.PrebookingDates
import lc.ScheduleDeliveryEvent
import strings.StringResolver
import prebook.DateTimeSaver
import tracking.DispatcherProvider

/**
 * pickupRepository and platformHandler share one type, as do offerRepository and cardRepository,
 * so a swapped pair still compiles; keep the order the superclass expects. Only dispatcherProvider
 * is kept as a property, because onRetry needs it.
 */
class ScheduleBookingViewModel(
    application: Application,
    pickupRepository: DateTimeFormatter,
    platformHandler: DateTimeFormatter,
    datePicker: DatePickerAltFunction,
    timePicker: TimePickerAltFunction,
    offerRepository: PrebookingDates,
    cardRepository: PrebookingDates,
    dateTimeSaver: DateTimeSaver,
    private val dispatcherProvider: DispatcherProvider,
    dateSelected: DateSelectedAltFunction,
    favouriteDateDismissedRef: FavouriteDateDismissedRef
) : DateTimeViewModel(
    application,
    pickupRepository,
    platformHandler,
    datePicker,
    timePicker,
    offerRepository,
    cardRepository,
    dateTimeSaver,
    dateSelected,
    favouriteDateDismissedRef
) {

    private val deliveryTitle =
        MutableLiveData<String>()
            .apply {
                value = StringResolver.getString(this@ScheduleBookingViewModel, R.string.schedule_delivery_bottom_sheet_title)
            }

    private val preBookSubtitle =
        MutableLiveData<String>()
            .apply {
                value = StringResolver.getString(this@ScheduleBookingViewModel, R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
            }

    /**
     * Retry does not reload anything here; it only records ScheduleDeliveryEvent through
     * trackAsync.
     */
    override fun onRetry() {
        this.trackAsync(
            dispatcherProvider,
            ScheduleDeliveryEvent,
        )
    }

    override fun getTitle(): MutableLiveData<String> = deliveryTitle

    override fun getSubtitle(): MutableLiveData<String> = preBookSubtitle
}
