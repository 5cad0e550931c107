/*
 * Runs the offer model's schedule update when a pickup time is chosen, without blocking the
 * caller.
 */
package app.booking.navigation2

import androidx.lifecycle.viewModelScope
import app.offerscreen.OfferViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A pickup time chosen on the book-later sheet: the offer page's book button shows it (the booking is for later). */
class OnDateSelectedRef(private val receiver: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        // The update runs on the IO dispatcher in the model's scope, so invoke returns at once and
        // clearing the model cancels the work.
        receiver.viewModelScope.launch(Dispatchers.IO) { receiver.updateScheduleConfig() }
    }
}
