package app.booking.navigation2

import app.offerscreen.OfferViewModelImpl

/** Callable reference to OfferViewModelImpl.onCaltaRixSubmitted(). */
class CaltaRixSubmittedReference(private val receiver: OfferViewModelImpl) : () -> Unit {
    /**
     * Calls the same method as CaltaRixSubmittedAltReference.
     */
    override fun invoke(): Unit = receiver.onCaltaRixSubmitted()
}
