/*
 * Runnable for a BookingFlowCoordinator. Action 0 pops one back-stack entry and 1 opens driver
 * details. Any other value pops, then navigates coordinator.controller, called directly rather
 * than through findNavController, to Destinations.start.
 */
package io

import com.belronex.unitedtaxis.R
import destinations.Destinations

class LauncherElnoViaRunnable(
    val coordinator: BookingFlowCoordinator,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                coordinator.findNavController()?.popBackStack()
            }
            1 -> {
                coordinator.findNavController()?.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null)
            }
            else -> {
                coordinator.findNavController()?.popBackStack()
                coordinator.controller.navigate(Destinations.start, null)
            }
        }
    }
}
