/*
 * Reducer that returns a copy of the state whose navigation icon, when present, now calls the view
 * model's requestDismiss. A null icon stays null.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import search.TipScreenEvent

internal class DismissStateUpdate(
    private val viewModel: PickupAddressViewModel
) : (TipScreenEvent) -> TipScreenEvent {
    override fun invoke(state: TipScreenEvent): TipScreenEvent {
        return state.copy(navigationIcon = state.navigationIcon?.copy(navigationIconFun = RequestDismissFunction(viewModel)))
    }
}
