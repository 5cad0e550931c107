/*
 * Copies the address view model's search state into this view model's search state, keeping user
 * confirmation only in ADDRESS mode.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel

internal class PickupAddressStateUpdate(
    private val viewModel: PickupAddressViewModel
) {
    operator fun invoke() {
        // For example, a confirmed source in any other mode is copied as unconfirmed.
        viewModel.searchState.value = viewModel.addressViewModel.searchState.value.let { state ->
            state.copy(
                state.addressState.copy(
                    isConfirmedByUser = viewModel.addressViewModel.searchState.value.addressState.isConfirmedByUser && viewModel.mode == PickupAddressViewModel.Mode.ADDRESS
                )
            )
        }
    }
}
