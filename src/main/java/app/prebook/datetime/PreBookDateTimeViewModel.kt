/*
 * Prebooking variant of the date and time picker model: it passes its injected launchers, date
 * sources and callbacks to DateViewModel in the same order they arrive. It fills fixed title and
 * subtitle texts from string resources once, at construction. The injected tracker is kept under
 * its interface type and used only when a retry is requested.
 */
package app.prebook.datetime

import tracking.EventTracker
import tracking.EventTrackerImpl
import android.app.Application
import mm.DateTimeFormatter
import androidx.lifecycle.MutableLiveData
import prebook.PrebookingDates
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import mm.DateTimeFormatter as DateFormatter
import app.booking.navigation2.DatePickerFunction as DatePickerLauncher
import app.booking.navigation2.DateDismissedRef as OnDateDismissedRef
import app.booking.navigation2.OnDateSelectedRef
import app.booking.navigation2.TimePickerFunction as TimePickerLauncher
import strings.getString as resolveString
import tracking.TrackingEvent

class PreBookDateTimeViewModel(
   application: Application,
   dateFormatter: DateFormatter,
   timeFormatter: DateTimeFormatter,
   onBookingData: DatePickerLauncher,
   onBookingDataUpdate: TimePickerLauncher,
   onSaveBooking: PrebookingDates,
   trackAnalyticEvent: PrebookingDates,
   updateBookingOnDataChanged: PrebookingDates,
   router: EventTrackerImpl,
   onDateSelectedRef: OnDateSelectedRef,
   onDateDismissedRef: OnDateDismissedRef
) : DateViewModel(
    application,
    dateFormatter,
    timeFormatter,
    onBookingData,
    onBookingDataUpdate,
    onSaveBooking,
    trackAnalyticEvent,
    updateBookingOnDataChanged,
    onDateSelectedRef,
    onDateDismissedRef
) {
    val router: EventTracker = router
    val titleLiveData: MutableLiveData<String>
    val subtitleLiveData: MutableLiveData<String>

    /**
     * The values are set here with setValue, so both texts exist before any observer attaches;
     * setValue must run on the main thread, so construction must happen there too.
     */
    init {
        titleLiveData = MutableLiveData()
        titleLiveData.value =
            resolveString(R.string.preBookDateTimePicker_screen_title_preBookTrip)
        subtitleLiveData = MutableLiveData()
        subtitleLiveData.value =
            resolveString(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    public override fun getSubtitle(): MutableLiveData<String> {
        return subtitleLiveData
    }

    public override fun getTitle(): MutableLiveData<String> {
        return titleLiveData
    }

    /**
     * A retry only records the PREBOOK_DATE_TIME tracking event; it reopens no picker and reloads
     * nothing.
     */
    override fun onRetry() {
        trackAsync(router, TrackingEvent.PREBOOK_DATE_TIME)
    }
}
