/*
 * Date-and-time picker view model for prebooking. It passes every dependency except the tracker to
 * DateTimeViewModel, supplies fixed title and subtitle strings, and reports retries to analytics.
 * The title and subtitle are resolved once, during construction, and getTitle and getSubtitle
 * return those same LiveData objects on every call. Both import aliases used for tracking point at
 * existing names: trackAsync is trackEvent, and DefaultEventTracker is EventTracker.
 */
package app.history2

import analytics.PreBookDateTimeRetryEvent
import android.app.Application
import mm.DateTimeFormatter
import androidx.lifecycle.MutableLiveData
import prebook.PrebookingDates
import com.belronex.passengerapp.presentation.base.trackEvent as trackAsync
import com.belronex.unitedtaxis.R
import app.prebook.datetime.DateTimeViewModel
import app.booking.navigation2.DateDismissedRef
import app.booking.navigation2.DatePickerFunction
import app.booking.navigation2.DateSelectedFunction
import app.booking.navigation2.TimePickerFunction
import strings.StringResolver
import tracking.EventTracker as DefaultEventTracker
import tracking.EventTracker

class PreBookDateTimePickerViewModel(
    application: Application,
    bookingRepository: DateTimeFormatter,
    preferenceStorage: DateTimeFormatter,
    datePickerFunction: DatePickerFunction,
    timePickerFunction: TimePickerFunction,
    offerRepository: PrebookingDates,
    cardRepository: PrebookingDates,
    favouriteRepository: PrebookingDates,
    navigator: DefaultEventTracker,
    dateSelectedFunction: DateSelectedFunction,
    dateDismissedReference: DateDismissedRef
) : DateTimeViewModel(
    application,
    bookingRepository,
    preferenceStorage,
    datePickerFunction,
    timePickerFunction,
    offerRepository,
    cardRepository,
    favouriteRepository,
    dateSelectedFunction,
    dateDismissedReference
) {
    /**
     * The tracker is not forwarded to the superclass, so it is kept here for onRetry.
     */
    val navigator: EventTracker = navigator

    /**
     * The title is filled in once while the object is built, and nothing in this class sets it
     * again.
     */
    val titleLiveData = MutableLiveData<String>().apply {
        value = StringResolver.getString(this@PreBookDateTimePickerViewModel,
            R.string.preBookDateTimePicker_screen_title_preBookTrip)
    }

    val subtitleLiveData = MutableLiveData<String>().apply {
        value = StringResolver.getString(this@PreBookDateTimePickerViewModel,
            R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    override fun getTitle(): MutableLiveData<String> {
        return titleLiveData
    }

    override fun getSubtitle(): MutableLiveData<String> {
        return subtitleLiveData
    }

    override fun onRetry() {
        // trackAsync here is trackEvent renamed by the import alias, not a separate function.
        trackAsync(this, navigator, PreBookDateTimeRetryEvent)
    }
}
