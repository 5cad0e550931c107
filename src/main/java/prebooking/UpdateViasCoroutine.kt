/*
 * Rebuilds the edit view model's sections from the given Ride.
 */
package prebooking

import fe.Ride

class UpdateViasCoroutine(
    private val viewModel: EditPrebookingViewModel,
    private val via: Ride
) {
    suspend fun run() {
        viewModel.buildSections(via)
    }
}
