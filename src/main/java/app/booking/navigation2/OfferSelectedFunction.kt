/*
 * A public callback that passes each offer it receives, unchanged, to the prebooking list view
 * model's selection handler.
 */
package app.booking.navigation2

import app.history2.PrebookingListViewModel
import offers.DomainOffer

class OfferSelectedFunction(
    private val target: PrebookingListViewModel
) : (DomainOffer) -> Unit {
    override fun invoke(offer: DomainOffer) {
        target.onOfferSelected(offer)
    }
}
