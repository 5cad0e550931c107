/*
 * Runs the delivery chip check, then the pairing chip check, one after the other.
 */
package app.pickup

private class FetchFeaturesSuspend(
    private val viewModel: PickupViewModel
) {
    suspend operator fun invoke() {
        viewModel.showDeliveryChipIfNecessary()
        viewModel.showPairingChipIfNecessary()
    }
}
