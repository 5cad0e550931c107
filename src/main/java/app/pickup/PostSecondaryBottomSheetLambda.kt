/*
 * Posts a bottom sheet model to the host view model's secondary bottom sheet. postValue allows
 * calls from any thread.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import search.BottomSheetModel

fun PickupAddressFragment.postSecondaryBottomSheet(value: BottomSheetModel) {
    hostViewModel().secondaryBottomSheet.postValue(value)
}
