/*
 * Forwards each invoke to the offer view model's coupon-selected handler, and the block body
 * returns Unit whatever that handler returns.
 */
package app.booking.navigation2

import app.offerscreen.OfferViewModelImpl

/** Callable reference to OfferViewModelImpl.onCouponSelected(). */
class CouponSelectedReference(private val receiver: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        receiver.onCouponSelected()
    }
}
