/*
 * Holds the destination picker's callbacks. Dismissal goes to the booking flow coordinator, and
 * selection reloads the pairing model's offer on a background coroutine.
 */
package app.booking.navigation2

import androidx.lifecycle.viewModelScope
import app.pairing.finalization.PairingFinalizationViewModel
import app.pairing.finalization.onDestinationSelected
import io.BookingFlowCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Wrapper for onDestinationDismissed. */
class OnDestinationDismissedRef(private val receiver: BookingFlowCoordinator) : () -> Unit {
    override fun invoke() = receiver.onDestinationDismissed()
}

/** The destination is set: the offer (the activity's model, from [offer]) loads its route and fare again. */
class OnDestinationSelectedRef(private val offer: () -> PairingFinalizationViewModel) : () -> Unit {
    override fun invoke() {
        // offer is called on each invoke, so the model in use is the one current at that moment,
        // not one captured earlier.
        val viewModel = offer()
        // The IO dispatcher keeps the reload off the caller's thread; it stops if the model's
        // scope is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onDestinationSelected() }
    }
}
