/*
 * Adapts an OfferViewModelImpl into a no-argument callback for the coupons entry.
 */
package app.offerscreen

import com.belronex.passengerapp.presentation.base.trackAsync
import events.CouponsClicked

/**
 * Reference to OfferViewModelImpl.onCouponsClick: tracks CouponsClicked, then fires onCancelBookingClick.
 */
class CouponsClickAction(private val receiver: OfferViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.trackAsync(receiver.analytics, CouponsClicked)
        // The coupons tap is routed to onCancelBookingClick, not to a coupons-specific handler.
        receiver.onCancelBookingClick()
    }
}
