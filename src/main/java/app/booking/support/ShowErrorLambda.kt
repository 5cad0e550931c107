/*
 * Ignores the cause; posts a reset event, ends loading and copies label, the ETA minutes, into
 * badgeCount.
 */
package app.booking.support

import event.Event

class ShowErrorLambda(private val viewModel: BookingViewModel) : (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) {
        viewModel.messageEvent.postValue(Event(BookingEvent.Reset))
        viewModel.isLoading.postValue(false)
        viewModel.badgeCount.postValue(viewModel.label)
    }
}
