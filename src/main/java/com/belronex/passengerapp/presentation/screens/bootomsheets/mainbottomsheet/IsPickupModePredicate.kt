/*
 * Function object that returns true for PICKUP mode and false for every other mode.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

object IsPickupModePredicate : (PickupAddressViewModel.Mode) -> Boolean {
    override fun invoke(mode: PickupAddressViewModel.Mode): Boolean {
        return mode == PickupAddressViewModel.Mode.PICKUP
    }
}
