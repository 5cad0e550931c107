/*
 * Supplies fixed analytics hooks for the vehicle list screen: before confirming, on deselecting an
 * offer and once offers load. Each hook reports through trackEvent with the screen itself as the
 * source. The superclass receives null for all thirteen constructor arguments.
 */
package prebooking

import com.belronex.passengerapp.presentation.base.trackEvent
import tracking.BeforeConfirmEvent
import tracking.OfferDeselectedEvent
import tracking.OffersLoadedEvent
import app.booking.vehiclelist.VehicleListViewModel

/*
 * Each hook tracks its analytics event without an event tracker.
 */
class PrebookingScreenBase protected constructor() :
    VehicleListViewModel(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    ) {
    override fun onBeforeConfirm() {
        trackEvent(this, null, BeforeConfirmEvent)
    }

    override fun onOfferDeselected() {
        trackEvent(this, null, OfferDeselectedEvent)
    }

    override fun onOffersLoaded() {
        trackEvent(this, null, OffersLoadedEvent)
    }
}
