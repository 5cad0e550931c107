/*
 * Shows the custom tip menu as a Compose screen bound to its view model. Loading is started
 * whenever the view is created, and a page view is reported on each resume.
 */
package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.tips.compose.SetCustomTipScreen
import app.tips.settip.SetCustomTipMenuViewModel
import bridator.BaseTipMenuFragment

class SetCustomTipMenuFragment :
    BaseTipMenuFragment<SetCustomTipMenuViewModel>(SetCustomTipMenuViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // load is called on every view creation, so coming back from the back stack loads again,
        // before any content is set.
        viewModel.load()

        return ComposeView(requireContext()).apply {
            setContent {
                SetCustomTipScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on the first display and on every return to the foreground, so a page view
        // is tracked each time.
        viewModel.onTrackPageView()
    }
}
