/*
 * Hosts the driver-not-found Compose screen in a fragment with the bottom bar hidden. View
 * creation wires a booking observer, stops the refresh timer and requests a cancel. After that,
 * onResume starts the timer and onPause stops it, so it runs only while the fragment is resumed.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.FragmentDriverNotFoundBinding
import notfound.BaseRideTrackingFragment
import app.elnovia.drivernotfound.DriverNotFoundScreen
import app.elnovia.drivernotfound.DriverNotFoundViewModel

class DriverNotFoundFragment :
    BaseRideTrackingFragment<DriverNotFoundViewModel>(DriverNotFoundViewModel::class.java) {

    override fun isBottomBarVisible() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentDriverNotFoundBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Every booking update calls onCancelCompleted and then onCancelRequested. The observer is
        // tied to viewLifecycleOwner, so it stops with the view.
        typedViewModel().bookingLiveData.observe(viewLifecycleOwner, {
            viewModel.onCancelCompleted()
            viewModel.onCancelRequested()
        })
        binding.composeInput.setContent {
            DriverNotFoundScreen(viewModel = typedViewModel())
        }
        // The timer is stopped here because onResume, which follows view creation, starts it
        // again.
        typedViewModel().stopRefreshTimer()
        viewModel.onCancelRequested()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        typedViewModel().stopRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        typedViewModel().startRefreshTimer()
    }
}
