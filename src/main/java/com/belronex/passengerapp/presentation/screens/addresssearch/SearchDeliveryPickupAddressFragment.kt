/*
 * The delivery pickup search takes its behaviour from its Hilt base class and view model, and adds
 * only a screen-view report.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.HiltSearchDeliveryPickupAddressFragment
import app.addresssearch.SearchDeliveryPickupAddressViewModel

/** The delivery order's pickup address search: the address picked goes to the order. */
class SearchDeliveryPickupAddressFragment :
    HiltSearchDeliveryPickupAddressFragment<SearchDeliveryPickupAddressViewModel>(SearchDeliveryPickupAddressViewModel::class.java) {
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen is tracked again.
        viewModel.trackScreenView()
    }
}
