/*
 * Vehicle list for editing a prebooking. When the base asks it to load a fleet, it hands the view
 * model the fleetId argument that HistoryActivity.navigateToFleet put in the bundle.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import androidx.navigation.fragment.navArgs
import app.history2.HistoryEditPrebookingVehicleListFragmentArgs
import app.history2.PrebookingActionsViewModel
import offers.BaseViewModelFragment as VehicleListBaseFragment

class HistoryEditPrebookingVehicleListFragment :
    VehicleListBaseFragment<PrebookingActionsViewModel>(PrebookingActionsViewModel::class.java) {
    override fun loadFleet() {
        val args: HistoryEditPrebookingVehicleListFragmentArgs by navArgs()
        viewModel.setFleetId(args.fleetId)
    }
}
