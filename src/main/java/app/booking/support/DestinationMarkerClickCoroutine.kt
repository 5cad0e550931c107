/*
 * Reports a destination-marker click to tracking through the view model's priceEstimator, and does
 * nothing else.
 */
package app.booking.support

import tracking.TrackingEvent

internal suspend fun destinationMarkerClickCoroutine(
    viewModel: BookingViewModel
) {
    viewModel
        .priceEstimator
        .track(TrackingEvent.DESTINATION_MARKER_CLICKED)
}
