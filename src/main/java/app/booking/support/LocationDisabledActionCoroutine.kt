/*
 * Calls onSubmitAddress on the booking view model and nothing more.
 */
package app.booking.support

internal suspend fun locationDisabledActionCoroutine(
    viewModel: BookingViewModel
) {
    viewModel
        .onSubmitAddress()
}
