/*
 * Shows a prebooking's details as Compose content in place of an inflated layout. After the view
 * exists, it sets the booking id from the nav args and loads that booking.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.history2.HistoryPrebookingDetailsFragmentArgs
import app.history2.HistoryPrebookingDetailsScreen
import app.history2.HistoryPrebookingDetailsViewModel
import prebooking.PrebookingDetailsBaseFragment

class HistoryPrebookingDetailsFragment :
    PrebookingDetailsBaseFragment<HistoryPrebookingDetailsViewModel>(HistoryPrebookingDetailsViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the fragment's whole view, and its content reads state from the same
        // view model that onViewCreated loads.
        return ComposeView(requireContext()).apply {
            setContent {
                HistoryPrebookingDetailsScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: HistoryPrebookingDetailsFragmentArgs by navArgs()
        viewModel.apply {
            // The key comes from the "bookingId" bundle built in HistoryActivity. The id is
            // assigned before loadBooking is called.
            bookingId = args.bookingId
            loadBooking()
        }
    }
}
