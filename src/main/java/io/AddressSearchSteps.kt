/*
 * Extension steps on PlaceBookingCoordinatorImpl that switch to the main dispatcher and move its
 * NavController, doing nothing without one.
 */
package io

import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The booking flow's steps out of the address search: with the addresses chosen, the search gives way to the offer page. */
suspend fun PlaceBookingCoordinatorImpl.goToOfferScreenFromAddress() = withContext(Dispatchers.Main) {
    findNavController()?.run {
        // Popped before navigating, so back from the offer skips the search.
        popBackStack(R.id.address_search_for_offer, true)
        navigate(R.id.offer_fragment)
    }
    // Makes the function return Unit rather than the value of the run block.
    Unit
}

/** Closes the address search (and an offer screen over it), back to the booking sheet's page. */
suspend fun PlaceBookingCoordinatorImpl.dismissAddressAndOffer(): Boolean = withContext(Dispatchers.Main) {
    // False when there is no controller or nothing could be popped.
    findNavController()?.popBackStack() ?: false
}
