/*
 * The delivery destination search takes all its search behaviour from its Hilt base class and view
 * model, and adds only a screen-view report.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.HiltSearchDeliveryDestinationAddressFragment
import app.addresssearch.SearchDeliveryDestinationAddressViewModel

/** The delivery order's delivery address search: the address picked goes to the order. */
class SearchDeliveryDestinationAddressFragment :
    HiltSearchDeliveryDestinationAddressFragment<SearchDeliveryDestinationAddressViewModel>(SearchDeliveryDestinationAddressViewModel::class.java) {
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen counts as a new view.
        viewModel.trackScreenView()
    }
}
