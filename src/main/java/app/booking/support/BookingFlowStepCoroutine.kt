/*
 * Saves the view model's current draft through saveBooking, marked as not the initial save.
 */
package app.booking.support

internal suspend fun bookingFlowStepCoroutine(
    viewModel: BookingViewModel
) {
    viewModel
        .saveBooking(
            viewModel.draft,
            isInitial = false
        )

}
