package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.HiltSearchHistoryEditPrebookingViaAddressFragment
import app.addresssearch.SearchHistoryEditPrebookingStopAddressViewModel

/** The history's prebooking edit's stop search (its argument viaId: the stop changed, empty for a new one). */
class SearchHistoryEditPrebookingViaAddressFragment :
    HiltSearchHistoryEditPrebookingViaAddressFragment<SearchHistoryEditPrebookingStopAddressViewModel>(
        SearchHistoryEditPrebookingStopAddressViewModel::class.java)
