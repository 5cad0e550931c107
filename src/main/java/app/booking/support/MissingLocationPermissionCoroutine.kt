/*
 * Cancels through the view model's onCancelRequested; unlike the functions beside it, this one
 * does not suspend.
 */
package app.booking.support

internal fun missingLocationPermissionCoroutine(
    viewModel: BookingViewModel
) {
    viewModel.onCancelRequested()
}
