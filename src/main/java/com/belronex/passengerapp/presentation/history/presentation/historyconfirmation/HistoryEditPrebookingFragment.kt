/*
 * Lists prebookings for editing. After the base setup in super, it asks the view model to load
 * bookings each time the view is created, including on return from back stack.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.View
import prebooking.PrebookingBaseFragment
import app.history2.PrebookingListViewModel

class HistoryEditPrebookingFragment :
    PrebookingBaseFragment<PrebookingListViewModel>( PrebookingListViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadBookings()
    }
}
