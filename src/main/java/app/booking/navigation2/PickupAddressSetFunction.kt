/*
 * Wraps the prebooking view model so that each invocation reports the pickup address as set.
 */
package app.booking.navigation2

import prebooking.PrebookingViewModelImpl

private class PickupAddressSetFunction(private val target: PrebookingViewModelImpl) : () -> Unit {
    override fun invoke() {
        target.onPickupAddressSet()
    }
}
