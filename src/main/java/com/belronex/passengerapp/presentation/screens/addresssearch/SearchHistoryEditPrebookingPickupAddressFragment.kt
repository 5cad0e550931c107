package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.HiltSearchHistoryEditPrebookingPickupAddressFragment
import app.addresssearch.SearchHistoryEditPrebookingStopAddressViewModel

/** The history's prebooking edit's pickup search: the address picked becomes the prebooking's pickup. */
class SearchHistoryEditPrebookingPickupAddressFragment :
    HiltSearchHistoryEditPrebookingPickupAddressFragment<SearchHistoryEditPrebookingStopAddressViewModel>(
        SearchHistoryEditPrebookingStopAddressViewModel::class.java)
