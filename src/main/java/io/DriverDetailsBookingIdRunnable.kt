/*
 * Runnable that ElnoViaCoordinatorImpl posts with runOnUiThread to open a driver-details
 * cancellation-reason screen, passing bookingId under the "bookingId" bundle key; action 0 picks
 * the custom reason, any other value picks the reason list.
 */
package io

import androidx.core.os.bundleOf
import com.belronex.unitedtaxis.R

class DriverDetailsBookingIdRunnable(
    val coordinator: ElnoViaCoordinatorImpl,
    val bookingId: String,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // With no current activity or nav host, findNavController returns null and nothing
                // is navigated.
                coordinator.findNavController()?.navigate(
                    R.id.nav_graph_driver_details_action_custom_cancellation_reason, bundleOf(
                        "bookingId" to bookingId
                    )
                )
            }
            else -> {
                coordinator.findNavController()?.navigate(
                    R.id.nav_graph_driver_details_action_cancellation_reasons, bundleOf(
                        "bookingId" to bookingId
                    )
                )
            }
        }
    }
}
