/*
 * Refreshes the address, then passes pickup and destination to ifBothNotNull, whose block requests
 * an address update and the waiting-for-car state.
 */
package app.delivery

import ic.ifBothNotNull

private suspend inline fun onPickupAddressSet(viewModel: DeliveryOrderViewModelImpl) {
    viewModel.updateAddress()
    ifBothNotNull(viewModel.pickupAddress, viewModel.destinationAddress) {
        viewModel.requestUpdateAddress()
        viewModel.requestStateChanged(DeliveryOrderViewModel.DeliveryState.WaitingForCar())
    }
}
