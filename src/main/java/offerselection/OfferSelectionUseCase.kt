/*
 * Takes the chosen offer, or null when there is none.
 */
package offerselection

import ride.Offer

/** Keeps the offer chosen for the booking being edited. */
interface OfferSelectionUseCase {
    fun select(offer: Offer?)
}
