/*
 * Fetches the booking in progress, returning its success value as a list, or null when the
 * repository reports failure.
 */
package app.booking.support

import on.Result as Result2

suspend fun getBookingInProgressSuspend(viewModel: BookingViewModel): List<*>? {
  val result = viewModel.pickupRepository.getBookingInProgress(null) as Result2<*>
  return when (result) {
    is Result2.Failure -> null
    is Result2.Success -> result.value as List<*>
  }
}
