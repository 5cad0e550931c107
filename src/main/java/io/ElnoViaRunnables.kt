/*
 * Holds the Runnables that ride tracking posts to move its navigation graph. Each one picks a step
 * by an integer action code and reads the NavController or the current activity only when it runs.
 * When neither exists at run time, the step does nothing. Codes outside the listed ones fall
 * through to each class's else branch.
 */
package io

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.unitedtaxis.R

/** Ride tracking's page changes: 0 ride tracking, 1 driver details, 2 booking cancelled (back to the pickup page), 3 back, 4 no driver found. */
class NavigationRunnable(val coordinator: ElnoViaCoordinatorImpl, val action: Int) : Runnable {
    override fun run() {
        val controller = coordinator.findNavController() ?: return
        when (action) {
            0 -> controller.navigate(R.id.nav_graph_ride_tracking_action_assigning_driver, null)
            // Once: the page follows the ride's later stages itself.
            1 -> if (!coordinator.isFragmentOfClassShown(DRIVER_DETAILS)) controller.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null)
            // With inclusive false the pickup page itself stays, and everything above it is
            // removed.
            2 -> controller.popBackStack(R.id.pickup_address_fragment, false)
            // Pops only the topmost destination.
            3 -> controller.popBackStack()
            else -> {
                // Skips navigation when DriverNotFoundFragment is already shown, so repeated posts
                // do not stack duplicate screens.
                if (!coordinator.isFragmentOfClassShown(DRIVER_NOT_FOUND)) controller.navigate(R.id.nav_graph_ride_tracking_action_driver_not_found, null)
            }
        }
    }
}

/**
 * The fully qualified names of the two fragments that NavigationRunnable checks before it
 * navigates.
 */
private const val DRIVER_DETAILS = "com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment"
private const val DRIVER_NOT_FOUND = "com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment"

/** The ride's stages: 0 assigning a driver, 1 waiting for confirmation, 2 trip in progress (driver details), 3 trip summary. */
class CoordinatorRunnable(val coordinator: ElnoViaCoordinatorImpl, val action: Int) : Runnable {
    override fun run() {
        // Unlike NavigationRunnable, every code here navigates, so posting the same stage twice
        // pushes it twice. Code 3 and any unknown code lead to the trip summary.
        coordinator.findNavController()?.navigate(when (action) {
            0 -> R.id.nav_graph_ride_tracking_action_assigning_driver
            1 -> R.id.nav_graph_ride_tracking_action_pending
            2 -> R.id.nav_graph_ride_tracking_action_driver_details
            else -> R.id.nav_graph_ride_tracking_action_trip_summary
        }, null)
    }
}

/** After the ride: 0 rating, 1 receipt (the ride history), 2 home, 3 a new booking (assigning a driver), 4 end of tracking. */
class StatusRunnable(val coordinator: ElnoViaCoordinatorImpl, val action: Int) : Runnable {
    override fun run() {
        // With no activity nothing happens, even for the codes that only need the NavController.
        val activity = coordinator.activityProvider.getCurrentActivity() ?: return
        val controller = coordinator.findNavController()
        // Codes 2 and 4, like any unlisted code, reach the else branch and pop back to the pickup
        // page.
        when (action) {
            0 -> controller?.navigate(R.id.nav_graph_ride_tracking_action_rating, null)
            1 -> activity.startActivity(Intent(activity, HistoryActivity::class.java))
            3 -> controller?.navigate(R.id.nav_graph_ride_tracking_action_assigning_driver, null)
            else -> controller?.popBackStack(R.id.pickup_address_fragment, false)
        }
    }
}

/** A message over the current page: a title (the cancellation error's default when null) and a text. */
class MessageRunnable(val coordinator: ElnoViaCoordinatorImpl, val title: String?, val message: String?) : Runnable {
    override fun run() {
        // A null title or message falls back to the cancellation error's text. The OK button has
        // no listener, so it only closes the dialog.
        val activity = coordinator.activityProvider.getCurrentActivity() ?: return
        AlertDialog.Builder(activity)
            .setTitle(title ?: activity.getString(R.string.elnoVia_dialog_title_cancelError))
            .setMessage(message ?: activity.getString(R.string.elnoVia_dialog_text_cancelError))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
