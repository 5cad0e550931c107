package app.history2

import analytics.PreBookDateTimeRetryEvent
import android.app.Application
import mm.DateTimeFormatter as j2_2
import androidx.lifecycle.MutableLiveData as l0_2
import prebook.PrebookingDates as CardRepository
import com.belronex.passengerapp.presentation.base.trackEvent as trackAsync
import com.belronex.unitedtaxis.R
import mm.DateTimeFormatter as PickupRepository
import app.prebook.datetime.DateTimeViewModel
import prebook.PrebookingDates as FavouriteRepository
import app.booking.navigation2.DateDismissedRef
import app.booking.navigation2.DatePickerFunction
import app.booking.navigation2.DateSelectedFunction
import app.booking.navigation2.TimePickerFunction
import prebook.PrebookingDates as OfferRepository
import strings.StringResolver
import tracking.EventTracker as DefaultEventTracker
import tracking.EventTracker

/**
 * This adds a title, a subtitle and retry tracking on top of the shared date and time picker
 * logic. The tracker is kept only for analytics.
 */
class PreBookDateTimePickerViewModel(
    application: Application,
    bookingRepository: PickupRepository,
    preferenceStorage: j2_2,
    datePickerFunction: DatePickerFunction,
    timePickerFunction: TimePickerFunction,
    offerRepository: OfferRepository,
    cardRepository: CardRepository,
    favouriteRepository: FavouriteRepository,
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
     * The concrete tracker is held through the interface, so every trackAsync call here uses this
     * property.
     */
    val navigator: EventTracker = navigator

    /**
     * The title is resolved once at construction, so a later locale change does not update it
     * until a new view model is made.
     */
    val titleLiveData = l0_2<String>().apply {
        value = StringResolver.getString(this@PreBookDateTimePickerViewModel,
            R.string.preBookDateTimePicker_screen_title_preBookTrip)
    }

    val subtitleLiveData = l0_2<String>().apply {
        value = StringResolver.getString(this@PreBookDateTimePickerViewModel,
            R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    /**
     * Callers always get the same LiveData instance back, so observers never need to resubscribe.
     */
    override fun getTitle(): l0_2<String> {
        return titleLiveData
    }

    override fun getSubtitle(): l0_2<String> {
        return subtitleLiveData
    }

    /**
     * Retry only records the event here. It does not call any parent behaviour.
     */
    override fun onRetry() {
        trackAsync(this, navigator, PreBookDateTimeRetryEvent)
    }
}
