/*
 * Inflates a data-binding layout and places a Compose screen inside it, rendered from
 * AssigningDriverViewModel. When the view is created, the fragment links the view model's state
 * stream to the main view model. It then starts the assignment and sets the Compose content. The
 * bottom bar and toolbar stay hidden, and a refresh timer runs only while the fragment is resumed.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belronex.unitedtaxis.R
import bindings.FragmentAssigningDriverBinding
import elnovia.AssigningDriverViewModel
import elnovia.ElnoViaBaseFragment
import elnovia.elnoViaScreen

class AssigningDriverFragment :
    ElnoViaBaseFragment<AssigningDriverViewModel>(AssigningDriverViewModel::class.java) {

    override val isBottomBarVisible: Boolean
        get() = false

    override val isToolbarVisible: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentAssigningDriverBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_assigning_driver,
            container,
            false
        )
        // Scopes bound LiveData to the view's lifecycle, so updates stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        // Every state emission, whatever its value, is treated as a driver-assigned signal and
        // then as a refresh.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            mainViewModel.onDriverAssigned()
            mainViewModel.onStateRefreshed()
        }
        // Refreshes once straight away, so the main view model is updated before any state has
        // been emitted.
        mainViewModel.onStateRefreshed()
        viewModel.startAssignment()

        binding.composeView.setContent {
            elnoViaScreen(viewModel)
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the timer only runs while the screen is in the foreground.
        viewModel.stopRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startRefreshTimer()
    }
}
