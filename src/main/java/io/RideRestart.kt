/*
 * Restores ride tracking when the booking screen comes back while a ride is followed, after
 * waiting until the screen is resumed.
 */
package io

import androidx.lifecycle.withResumed
import app.injection.createBookingFlowCoordinator
import app.injection.elnoViaCoordinator
import booking.isFinished
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import injection.InjectingApplication
import on.DataResult

/**
 * The booking screen opened (as the app starts) while a ride is followed: once the screen shows, the ride's page is
 * shown again: its driver's page when a driver has it (the launcher's step), else the page of its search; a ride that
 * ended meanwhile is followed no more.
 */
suspend fun BookingActivity.resumeTrackedRide() {
    // The empty block only suspends until the activity reaches at least RESUMED.
    withResumed { }
    val component = (application as InjectingApplication).component
    val coordinator = component.elnoViaCoordinator
    // With no tracked ride, or a failed fetch, nothing happens.
    val ride = (coordinator.ridesRepository.getTrackedRide() as? DataResult.Succeeded)?.value ?: return
    when {
        // This is checked first, so an ended ride is dropped even when it has a driver.
        ride.isFinished() -> coordinator.trackingStepRepository.clear()
        ride.driver != null -> runOnUiThread(LauncherElnoViaRunnable(component.createBookingFlowCoordinator(), 1))
        else -> coordinator.updateElnoViaStep()
    }
}
