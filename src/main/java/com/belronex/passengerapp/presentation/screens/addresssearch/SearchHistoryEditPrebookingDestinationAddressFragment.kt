/*
 * The prebooking destination search takes its search behaviour entirely from its Hilt base class
 * and view model, and adds only a screen-view report.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.HiltSearchHistoryEditPrebookingDestinationAddressFragment
import app.addresssearch.SearchHistoryEditPrebookingDestinationAddressViewModel

/** The history's prebooking edit's destination search: the address picked becomes the prebooking's destination. */
class SearchHistoryEditPrebookingDestinationAddressFragment :
    HiltSearchHistoryEditPrebookingDestinationAddressFragment<SearchHistoryEditPrebookingDestinationAddressViewModel>(
        SearchHistoryEditPrebookingDestinationAddressViewModel::class.java) {
    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so each return to this screen is reported as a
        // new view.
        viewModel.trackScreenView()
    }
}
