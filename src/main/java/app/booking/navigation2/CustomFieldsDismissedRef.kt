/*
 * Turns PlaceBookingCoordinatorImpl.onCustomFieldsDismissed into a no-argument callback that
 * forwards every invocation without arguments.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl

/** Wrapper for onCustomFieldsDismissed. */
internal class CustomFieldsDismissedRef(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
  override fun invoke() {
    receiver.onCustomFieldsDismissed()
  }
}
