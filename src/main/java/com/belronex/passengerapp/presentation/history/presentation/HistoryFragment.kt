/*
 * Builds the history list screen: it takes the history view model from the base class, gives each
 * of the three ride sources its tab's completion callback, re-selects the stored tab so that tab
 * loads, and hands the model to a Compose screen that draws it.
 */
package com.belronex.passengerapp.presentation.history.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ride.status.HistoryScreen
import app.ridehistory.RideHistoryViewModel
import app.ridehistory.TabOneCallback
import app.ridehistory.TabTwoCallback
import app.ridehistory.TabZeroCallback
import history.HistoryBaseFragment

/** The history list, the first screen of the history flow: its tabs' pages report loading to the view model, and the selected tab loads. */
class HistoryFragment : HistoryBaseFragment<RideHistoryViewModel>(RideHistoryViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = historyViewModel()
        // The callbacks are set before selectTab starts any load, so no load can finish without
        // its callback in place.
        viewModel.upcomingRidesSource.onComplete = TabZeroCallback(viewModel)
        viewModel.activeRidesSource.onComplete = TabOneCallback(viewModel)
        viewModel.yourRidesSource.onComplete = TabTwoCallback(viewModel)
        viewModel.selectTab(viewModel.selectedTab)
        return ComposeView(requireContext()).apply {
            setContent { HistoryScreen(viewModel) }
        }
    }
}
