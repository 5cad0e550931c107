/*
 * Forwards each invoke to the prebooking view model's onViaSet, as ViaSetReference does for
 * PrebookingListViewModel.
 */
package app.booking.navigation2

import prebooking.PrebookingViewModelImpl

/** Callable reference to PrebookingViewModelImpl.onViaSet(). */
class ViaSetFromMapReference(private val receiver: PrebookingViewModelImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.onViaSet()
}
