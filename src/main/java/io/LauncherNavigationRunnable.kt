/*
 * Runnable that pops a BookingFlowCoordinator's back stack. Action 1 pops up to and including the
 * pairing info selection destination, and any other action pops a single entry; a null controller
 * skips the pop.
 */
package io

import com.belronex.unitedtaxis.R

class LauncherNavigationRunnable(
    val coordinator: BookingFlowCoordinator,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                coordinator.findNavController()?.popBackStack()
            }
            1 -> {
                coordinator.findNavController()?.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, true)
            }
            else -> {
                coordinator.findNavController()?.popBackStack()
            }
        }
    }
}
