/*
 * Rebuilds the view model's sections from the given ride when run is called.
 */
package prebooking

import bookings.Booking

internal class SavePickupDraft(
    private val viewModel: EditPrebookingViewModel,
    private val ride: Booking
) {

    suspend fun run() {
        viewModel.buildSections(ride)
    }
}
