/*
 * Passes a destination choice on as a change to the destination address field of the given view
 * model.
 */
package app.pickup

import app.model.AddressType

suspend fun destinationSelectedSuspend(viewModel: PickupViewModel) = with(viewModel) {
    onAddressFieldChanged(AddressType.DESTINATION)
}
