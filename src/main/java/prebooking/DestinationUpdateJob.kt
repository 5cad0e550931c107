/*
 * Runs a suspend call that loads vehicle offers for the given ride destination and ignores the
 * coroutine scope it receives.
 */
package prebooking

import fe.Ride
import kotlinx.coroutines.CoroutineScope

class DestinationUpdateJob(private val viewModel: EditPrebookingViewModel, private val destination: Ride) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.loadVehicleOffers(destination) }
}
