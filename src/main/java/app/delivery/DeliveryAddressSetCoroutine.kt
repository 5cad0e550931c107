package app.delivery

import common.combine

suspend fun DeliveryOrderViewModelImpl.onDeliveryAddressSet() {
    updateAddress()
    // The offer is fetched from the combined pickup and destination addresses after the address
    // update.
    combine(
        pickupAddress,
        destinationAddress
    ) { pAddress, dAddress ->
        fetchOffer(pAddress, dAddress)
    }
}

/** The delivery address search's step once an address is picked (DeliveryAddressSetRef launches it). */
class DeliveryAddressSetCoroutine(private val viewModel: DeliveryOrderViewModelImpl) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.onDeliveryAddressSet()
}
