/*
 * Passes all its constructor dependencies on to CaltaRixViewModel and adds screen tracking.
 * onStart reports ScreenShownEvent and onStop reports ScreenHiddenEvent through the event tracker.
 * onReset does nothing.
 */
package prebooking

import a1.OnDismissAction
import android.app.Application
import androidx.compose.ui.platform.TimeProvider
import com.belronex.passengerapp.presentation.base.trackEvent
import el.ResourcesProvider
import ff.ConfigurationRepository
import app.booking.navigation2.ArrivalTimeLoader
import app.booking.navigation2.FlightDetailsLoader
import app.booking.navigation2.FormValidator
import app.caltarix.CaltaRixViewModel
import jj.DateTimeParser
import kj.FlightNumberValidator
import lc.ScreenHiddenEvent
import lc.ScreenShownEvent
import yj.OfferRepository
import zg.EventTracker
import zg.EventTrackerImpl

/**
 * The superclass takes these dependencies in a different order from this constructor, and the call
 * below passes them by position. Keep the two lists in step if either one changes.
 */
class PrebookingBaseViewModel(
        application: Application,
        configurationRepository: ConfigurationRepository,
        eventTracker: EventTrackerImpl,
        dateTimeParser: DateTimeParser,
        flightNumberValidator: FlightNumberValidator,
        offerRepository: OfferRepository,
        onDismissAction: OnDismissAction,
        resourcesProvider: ResourcesProvider,
        timeProvider: TimeProvider,
        arrivalTimeLoader: ArrivalTimeLoader,
        flightDetailsLoader: FlightDetailsLoader,
        formValidator: FormValidator)
    : CaltaRixViewModel(
        application,
        timeProvider,
        offerRepository,
        flightNumberValidator,
        dateTimeParser,
        resourcesProvider,
        onDismissAction,
        configurationRepository,
        formValidator,
        arrivalTimeLoader,
        flightDetailsLoader) {

    /**
     * Stores the EventTrackerImpl argument under the EventTracker type, so users of this property
     * see only that type.
     */
    val eventTracker: EventTracker = eventTracker

    /**
     * Each start reports one ScreenShownEvent, so the screen is recorded again every time it
     * restarts after a stop.
     */
    override fun onStart() {
        trackEvent(this, eventTracker, ScreenShownEvent)
    }

    override fun onStop() {
        trackEvent(this, eventTracker, ScreenHiddenEvent)
    }

    /**
     * Empty override, so a reset has no effect here.
     */
    override fun onReset() {}

}
