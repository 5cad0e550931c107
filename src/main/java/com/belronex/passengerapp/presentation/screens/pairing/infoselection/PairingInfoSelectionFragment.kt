/*
 * Builds the pairing info selection screen as a Compose view backed by DriverSearchViewModel. When
 * the view is created it selects tab 3, hides tab two and renders SearchDriverScreen. Each resume
 * asks the view model to retry.
 */
package com.belronex.passengerapp.presentation.screens.pairing.infoselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import pairinginfo.BasePairingInfoSelectionFragment
import app.pairing.DriverSearchViewModel
import app.pairing.SearchDriverScreen

class PairingInfoSelectionFragment : BasePairingInfoSelectionFragment<DriverSearchViewModel>(DriverSearchViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        with(viewModel) {
            selectTab(3)
            // postValue queues the change on the main thread, so observers see it after this call
            // returns, not at once.
            tabTwoVisibility.postValue(false)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                SearchDriverScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, not only on first display.
        viewModel.onRetry()
    }
}
