/*
 * Moves the booking screen's navigation from the offer page to its sub-pages and back. Each step
 * switches to the main dispatcher, so callers may run on any thread. OfferCouponsNavigator ties
 * the closing of the promo-code page to a reload of the offer page's fares. The page is popped
 * first, and then the fleets are fetched again and handed to the offer page.
 */
package io

import androidx.core.os.bundleOf
import com.belronex.core.presentation.AddressFieldType
import com.belronex.unitedtaxis.R
import androidx.lifecycle.viewModelScope
import app.model.Action
import app.offerscreen.OfferViewModelImpl
import coupons.CouponsNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The booking flow's steps out of the offer page (on the booking screen's graph).

/** An address of the offer page is changed in the address search, opened on its field. */
suspend fun PlaceBookingCoordinatorImpl.goToAddressSearchFromOffer(type: AddressFieldType) = withContext(Dispatchers.Main) {
    findNavController()?.navigate(R.id.address_search_for_offer, bundleOf("focusedField" to type))
    // The trailing Unit makes each of these functions return Unit rather than the nullable result
    // of the navigation call.
    Unit
}

/** The fleet's vehicles, to choose another. */
suspend fun PlaceBookingCoordinatorImpl.goToVehicleList(fleetId: String) = withContext(Dispatchers.Main) {
    // The fleet id is passed under the "vehicleId" argument key.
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

/** Back from the notes to the offer page (when they aren't closed already). */
suspend fun PlaceBookingCoordinatorImpl.dismissOfferNotes() = withContext(Dispatchers.Main) {
    // The inclusive pop removes the notes page itself. When that page isn't on the back stack,
    // nothing changes.
    findNavController()?.popBackStack(R.id.offer_notes_fragment, true)
    Unit
}

/** Back from the promo code step to the offer page (when it isn't closed already). */
suspend fun PlaceBookingCoordinatorImpl.dismissOfferPromoCode() = withContext(Dispatchers.Main) {
    findNavController()?.popBackStack(R.id.offer_coupon_list_fragment, true)
    Unit
}

/**
 * The promo codes as the offer page opens them: closing them goes back to the offer page, whose fares are asked for
 * again (the account's promo code lowers them).
 */
class OfferCouponsNavigator(private val coordinator: PlaceBookingCoordinatorImpl, private val offerPage: () -> OfferViewModelImpl) :
    CouponsNavigator {
    override fun finishActivity() {
        // MainScope starts a fresh scope for each call that is tied to no page, so the pop and the
        // reload still run after the promo-code page is gone.
        MainScope().launch {
            coordinator.dismissOfferPromoCode()
            // offerPage is called only after the pop has completed.
            val page = offerPage()
            // The fetch runs on IO inside the view model's scope, so clearing the view model
            // cancels it. onFleetsLoaded runs only after fetchFleets returns.
            page.viewModelScope.launch(Dispatchers.IO) {
                page.fetchFleets(true)
                page.onFleetsLoaded()
            }
        }
    }

    override suspend fun navigateToCoupons(action: Action?) = Unit
}
