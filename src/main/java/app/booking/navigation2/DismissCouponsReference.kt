package app.booking.navigation2

import coupons.CouponsNavigatorImpl

/** Callable reference to CouponsNavigatorImpl.dismissCoupons(). */
class DismissCouponsReference(private val receiver: CouponsNavigatorImpl) : () -> Unit {
    /**
     * No arguments and no result.
     */
    override fun invoke(): Unit = receiver.finishActivity()
}
