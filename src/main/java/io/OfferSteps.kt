package io

import androidx.core.os.bundleOf
import com.belronex.core.presentation.AddressFieldType
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The booking flow's steps out of the offer page (on the booking screen's graph).

/** An address of the offer page is changed in the address search, opened on its field. */
suspend fun PlaceBookingCoordinatorImpl.goToAddressSearchFromOffer(type: AddressFieldType) = withContext(Dispatchers.Main) {
    findNavController()?.navigate(R.id.address_search_for_offer, bundleOf("focusedField" to type))
    Unit
}

/** The fleet's vehicles, to choose another. */
suspend fun PlaceBookingCoordinatorImpl.goToVehicleList(fleetId: String) = withContext(Dispatchers.Main) {
    findNavController()?.navigate(R.id.offer_vehicle_list_fragment, bundleOf("vehicleId" to fleetId))
    Unit
}

/** The notes for the driver. */
suspend fun PlaceBookingCoordinatorImpl.goToOfferNotes() = withContext(Dispatchers.Main) {
    findNavController()?.navigate(R.id.offer_notes_fragment)
    Unit
}

/** A promo code for the booking. */
suspend fun PlaceBookingCoordinatorImpl.goToOfferPromoCode() = withContext(Dispatchers.Main) {
    findNavController()?.navigate(R.id.offer_coupon_list_fragment)
    Unit
}
