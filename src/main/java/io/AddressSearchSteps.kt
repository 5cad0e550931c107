package io

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The booking flow's steps out of the address search. The offer screen is not in the build yet,
 * so going on from the chosen addresses returns to the booking sheet's page, which shows them.
 */
suspend fun PlaceBookingCoordinatorImpl.goToOfferScreenFromAddress() = dismissAddressAndOffer()

/** Closes the address search (and an offer screen over it), back to the booking sheet's page. */
suspend fun PlaceBookingCoordinatorImpl.dismissAddressAndOffer(): Boolean = withContext(Dispatchers.Main) {
    findNavController()?.popBackStack() ?: false
}
