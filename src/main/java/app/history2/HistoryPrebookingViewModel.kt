/*
 * View model for prebooking history. It takes all of CaltaRixViewModel's dependencies and forwards
 * them in the superclass's own order, which differs from the constructor's order. The only
 * behaviour it adds is analytics: it reports a start event and a stop event through the given
 * tracker, and it does nothing on reset.
 */
package app.history2

import accounts.AccountRepository
import analytics.HistoryPrebookingStartEvent
import analytics.HistoryPrebookingStopEvent
import android.app.Application
import androidx.compose.ui.platform.j2_2
import bookings.BookingRepository
import bookingstate.BookingStateHolder
import com.belronex.passengerapp.presentation.base.trackAsync
import config.ConfigurationRepository
import app.caltarix.CaltaRixViewModel
import navigation.BookingStateReference
import navigation.DefaultUiStateReference
import navigation.PreBookingUiStateReference
import offeracceptance.OfferAcceptedRepository
import offers.OfferRepository
import tracking.EventTracker
import tracking.PrebookingEventTracker

class HistoryPrebookingViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    navigator: PrebookingEventTracker,
    offerRepository: OfferRepository,
    offerAcceptedRepository: OfferAcceptedRepository,
    bookingRepository: BookingRepository,
    sdkSource: BookingStateHolder,
    accountRepository: AccountRepository,
    preferenceStorage: j2_2,
    bookingStateReference: BookingStateReference,
    defaultUiStateReference: DefaultUiStateReference,
    preBookingUiStateReference: PreBookingUiStateReference
) : CaltaRixViewModel(
    application,
    preferenceStorage,
    bookingRepository,
    offerAcceptedRepository,
    offerRepository,
    accountRepository,
    sdkSource,
    configurationRepository,
    preBookingUiStateReference,
    bookingStateReference,
    defaultUiStateReference
) {
    /**
     * The constructor parameter is not a property, so the tracker is kept here under the
     * EventTracker type; this assignment compiles only because a PrebookingEventTracker is an
     * EventTracker.
     */
    val navigator: EventTracker = navigator

    override fun onStart() {
        trackAsync(this, navigator, HistoryPrebookingStartEvent)
    }

    override fun onStop() {
        trackAsync(this, navigator, HistoryPrebookingStopEvent)
    }

    /**
     * The body is empty, so a reset sends no event and changes nothing in this class.
     */
    override fun onReset() {}

}
