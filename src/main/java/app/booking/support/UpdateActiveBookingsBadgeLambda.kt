/*
 * Posts the messages badge, shown only when bookings is non-null and non-empty; text passes
 * through unchanged even when the badge is hidden.
 */
package app.booking.support

import ride.Ride
import ui.BadgeState

class UpdateActiveBookingsBadgeLambda(
    private val viewModel: BookingViewModel,
    private val bookings: List<Ride>?,
    private val text: String?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.messagesBadge.postValue(
            BadgeState(
                show = !bookings.isNullOrEmpty(),
                text = text,
            )
        )
    }
}
