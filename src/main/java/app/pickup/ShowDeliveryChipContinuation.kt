/*
 * Suspending wrapper that only calls the owner's showDeliveryChipIfNecessary.
 */
package app.pickup

private class ShowDeliveryChipContinuation(
    private val owner: PickupViewModel
) {
    suspend operator fun invoke() {
        owner.showDeliveryChipIfNecessary()
    }
}
