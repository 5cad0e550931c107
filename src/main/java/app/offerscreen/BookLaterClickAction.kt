/*
 * Adapts an OfferViewModelImpl into a no-argument callback for the book-later button.
 */
package app.offerscreen

import com.belronex.passengerapp.presentation.base.trackAsync
import events.BookLaterClicked

/**
 * Reference to OfferViewModelImpl.onBookLaterClick: tracks BookLaterClicked, then fires onVehicleClick.
 */
class BookLaterClickAction(private val receiver: OfferViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.trackAsync(receiver.analytics, BookLaterClicked)
        // The book-later tap reuses the same handler as a vehicle tap.
        receiver.onVehicleClick()
    }
}
