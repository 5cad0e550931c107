/*
 * Makes the same call as the booking flow step: it saves the current draft with isInitial set to
 * false.
 */
package app.booking.support

internal suspend fun centerLocationRequestCoroutine(
    viewModel: BookingViewModel
) {
    viewModel
        .saveBooking(
            draft = viewModel.draft,
            isInitial = false
        )
}
