/*
 * Copies the address view model's displayed search state into this view model's displayed state,
 * keeping user confirmation only in ADDRESS mode.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel

internal class PickupAddressStateUpdateOnLoad(
    private val viewModel: PickupAddressViewModel
) {
    operator fun invoke() {
        // The flag ends up true only when the source is confirmed and the mode is ADDRESS. An
        // unconfirmed source stays false in every mode.
        viewModel.displayedSearchState.value = viewModel.addressViewModel.displayedSearchState.value.let { state ->
            state.copy(
                state.addressState.copy(
                    isConfirmedByUser = viewModel.addressViewModel.displayedSearchState.value.addressState.isConfirmedByUser && viewModel.mode == PickupAddressViewModel.Mode.ADDRESS
                )
            )
        }
    }
}
