/*
 * Lets the prebooking view model's date-selected handler be passed wherever a no-argument Unit
 * callback is expected.
 */
package app.booking.navigation2

import prebooking.PrebookingViewModelImpl

/** Callable reference to PrebookingViewModelImpl.onDateSelected(). */
class DateSelectedReference(private val receiver: PrebookingViewModelImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.onDateSelected()
}
