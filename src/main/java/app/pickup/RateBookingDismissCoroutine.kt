/*
 * A suspend action that dismisses the held ride's rating through the pickup view model's rating
 * repository.
 */
package app.pickup

import kotlinx.coroutines.CoroutineScope
import ride.Ride

class RateBookingDismissCoroutine(
    private val viewModel: PickupViewModel,
    private val ratingResult: Ride
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ratingRepository.dismiss(ratingResult)
    }
}
