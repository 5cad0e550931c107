package app.booking.navigation2

import app.offerscreen.OfferViewModelImpl

/** Callable reference to OfferViewModelImpl.onCaltaRixSubmitted(). */
class CaltaRixSubmittedAltReference(private val receiver: OfferViewModelImpl) : () -> Unit {
    /**
     * Calls the same method as CaltaRixSubmittedReference.
     */
    override fun invoke(): Unit = receiver.onCaltaRixSubmitted()
}
