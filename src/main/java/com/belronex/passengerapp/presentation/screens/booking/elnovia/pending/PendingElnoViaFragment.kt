/*
 * Shows pending-ride tracking content from PendingRideComposables in a fragment with the toolbar
 * and bottom bar both hidden. View creation observes bookingLiveData and requests a cancel before
 * setting the content. The refresh timer follows only the resume and pause callbacks.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.FragmentPendingRideTrackingBinding
import pending.BasePendingRideFragment
import pending.PendingRideComposables
import pending.PendingRideViewModel

class PendingElnoViaFragment :
    BasePendingRideFragment<PendingRideViewModel>(PendingRideViewModel::class.java) {

    override fun isToolbarVisible(): Boolean = false

    override fun isBottomBarVisible(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentPendingRideTrackingBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        // Each update calls onCancelCompleted, then onCancelRequested.
        typedViewModel().bookingLiveData.observe(viewLifecycleOwner, {
            viewModel.onCancelCompleted()
            viewModel.onCancelRequested()
        })
        // This runs once per view creation, after the observer is registered, so it repeats if the
        // view is recreated.
        viewModel.onCancelRequested()
        binding.composeInput.setContent(PendingRideComposables.content)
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
