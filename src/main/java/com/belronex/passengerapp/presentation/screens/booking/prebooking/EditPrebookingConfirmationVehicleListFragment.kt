/*
 * Shows vehicle offers for an edited prebooking, loaded for the fleet named in the navigation
 * arguments.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import androidx.navigation.fragment.navArgs
import prebooking.EditPrebookingConfirmationVehicleListArgs
import prebooking.PrebookingScreenBase
import vehiclelist.VehicleListFragment

class EditPrebookingConfirmationVehicleListFragment : VehicleListFragment<PrebookingScreenBase>(PrebookingScreenBase::class.java) {

    override fun observeVehicleList() {
        // Arguments are read on each call, so the destination must supply
        // EditPrebookingConfirmationVehicleListArgs.
        viewModel.loadOffers(navArgs<EditPrebookingConfirmationVehicleListArgs>().value.fleetId)
    }
}
