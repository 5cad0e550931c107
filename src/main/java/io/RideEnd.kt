/*
 * Chooses the step after a tracked ride ends. Only a ride known to be COMPLETED is rated, so a
 * failed fetch also leads to end().
 */
package io

import fe.BookingStatus
import on.DataResult

/** The followed ride has ended: a completed ride is rated first; any other end goes back to the pickup page. */
suspend fun ElnoViaCoordinatorImpl.onRideEnded() {
    if ((ridesRepository.getTrackedRide() as? DataResult.Succeeded)?.value?.status == BookingStatus.COMPLETED) goToRating() else end()
}
