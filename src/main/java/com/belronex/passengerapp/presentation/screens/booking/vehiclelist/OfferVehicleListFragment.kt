/*
 * Loads the vehicle list for the vehicle id passed through the navigation arguments.
 */
package com.belronex.passengerapp.presentation.screens.booking.vehiclelist

import androidx.navigation.fragment.navArgs
import offers.BaseViewModelFragment
import offers.OfferVehicleListFragmentArgs
import offers.OfferVehicleListViewModel

class OfferVehicleListFragment :
    BaseViewModelFragment<OfferVehicleListViewModel>(OfferVehicleListViewModel::class.java) {

    override fun loadVehicleList() {
        // navArgs returns a lazy holder, so the arguments are read from the fragment only when
        // value is accessed.
        val args = navArgs<OfferVehicleListFragmentArgs>()
        viewModel.loadVehicles(args.value.vehicleId)
    }
}
