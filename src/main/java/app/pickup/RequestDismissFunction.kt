/*
 * No-argument callback that forwards to requestDismiss. DismissStateUpdate sets it as the
 * navigation icon's action.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel

internal class RequestDismissFunction(
    private val viewModel: PickupAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
