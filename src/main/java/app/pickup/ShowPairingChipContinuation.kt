/*
 * Suspending wrapper that only calls the owner's showPairingChipIfNecessary.
 */
package app.pickup

private class ShowPairingChipContinuation(
    private val owner: PickupViewModel
) {
    suspend operator fun invoke() {
        owner.showPairingChipIfNecessary()
    }
}
