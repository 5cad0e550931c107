/*
 * Wraps the prebooking list view model's onViaSet as a no-argument callback bound to it.
 */
package app.booking.navigation2

import app.history2.PrebookingListViewModel

/** Callable reference to PrebookingListViewModel.onViaSet(). */
class ViaSetReference(private val receiver: PrebookingListViewModel) : () -> Unit {
    override fun invoke(): Unit = receiver.onViaSet()
}
