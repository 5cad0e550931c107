/*
 * Wraps an OfferViewModelImpl as a no-argument callback that records one analytics event when the
 * booking validation error dialog appears.
 */
package app.offerscreen

import com.belronex.passengerapp.presentation.base.trackAsync
import events.BookingValidationErrorShown

/**
 * Reference to OfferViewModelImpl.onBookingValidationErrorDialogShown: tracks BookingValidationErrorShown.
 */
class BookingValidationErrorShownAction(private val receiver: OfferViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.trackAsync(receiver.analytics, BookingValidationErrorShown)
    }
}
