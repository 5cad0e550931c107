package io

import androidx.navigation.NavController

/** The booking screen's navigation as the launcher's steps use it: its controller, when the screen shows one. */
interface BookingFlowCoordinator {
    fun findNavController(): NavController?

    val controller: NavController
}
