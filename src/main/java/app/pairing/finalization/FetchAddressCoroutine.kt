/*
 * Reads the pairing info, stores both addresses, publishes the destination description as the
 * pairing code, then asks for the fare.
 */
package app.pairing.finalization

import on.Result

internal suspend fun PairingFinalizationViewModelImpl.fetchAddress() {
    when (val result = pairingFlowRepository.getPairingInfo()) {
        is Result.Success -> {
            val pairing = result.data
            pickupAddress = pairing.pickupAddress
            destinationAddress = pairing.destinationAddress
            pairingCodeLiveData.postValue(pairing.destinationAddress?.description)
            // Must run after the assignments above, because fetchFare reads destinationAddress.
            fetchFare()
        }
        is Result.Failure -> {

        }
    }
}
