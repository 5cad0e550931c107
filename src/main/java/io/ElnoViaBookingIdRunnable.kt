/*
 * Runnable that ElnoViaCoordinatorImpl posts with runOnUiThread to open one of three
 * cancellation-reason screens, each receiving bookingId under the "bookingId" bundle key. The
 * coordinator uses action 0 for assigning-driver reasons, 1 for the waiting-confirmation custom
 * reason and 2 for the assigning-driver custom reason; a null controller makes run do nothing.
 */
package io

import androidx.core.os.bundleOf
import com.belronex.unitedtaxis.R

class ElnoViaBookingIdRunnable(
    val coordinator: ElnoViaCoordinatorImpl,
    val bookingId: String,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                coordinator.findNavController()?.navigate(
                    R.id.nav_graph_assigning_driver_action_cancellation_reasons, bundleOf(
                        "bookingId" to bookingId
                    )
                )
            }
            1 -> {
                coordinator.findNavController()?.navigate(
                    R.id.nav_graph_waiting_confirmation_action_custom_cancellation_reason, bundleOf(
                        "bookingId" to bookingId
                    )
                )
            }
            else -> {
                // Every action other than 0 or 1 lands here, not just 2.
                coordinator.findNavController()?.navigate(
                    R.id.nav_graph_assigning_driver_action_custom_cancellation_reason, bundleOf(
                        "bookingId" to bookingId
                    )
                )
            }
        }
    }
}
