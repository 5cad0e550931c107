/*
 * Returns the nested address view model's displayed search state, read fresh on every call rather
 * than captured once.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import search.SearchUiState

internal class PickupAddressStateSupplier(
    private val viewModel: PickupAddressViewModel
) : () -> SearchUiState {
    override fun invoke() = viewModel.addressViewModel.displayedSearchState.value
}
