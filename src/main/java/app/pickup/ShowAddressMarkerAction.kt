/*
 * Callback that posts a delivery banner showing the given marker. The banner's button runs
 * SelectAddressAction for the same address, so the address is cast only when that button is
 * pressed.
 */
package app.pickup

import app.model.Delivery
import search.BottomSheetIcon
import search.BottomSheetModel

internal class ShowAddressMarkerAction(
    private val viewModel: PickupViewModel,
    private val marker: BottomSheetIcon,
    private val address: Delivery
) : () -> Unit {
    override fun invoke() {
        viewModel.deliveryBanner.postValue(
            BottomSheetModel(
                marker = marker,
                buttonAction = SelectAddressAction(viewModel, address)
            )
        )
    }
}
