/*
 * Renders PrebookingConfirmationScreen in a ComposeView, with the bottom bar hidden. The screen's
 * callback reports a driver assignment to the main view model. The view model is told the view is
 * ready once it exists, and onBackClick is called on it every time the fragment resumes.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import callbacks.BaseCallbackFragment
import callbacks.PrebookingConfirmationScreen
import app.callbacks.PrebookingConfirmationViewModel

class PrebookingConfirmationFragment :
    BaseCallbackFragment<PrebookingConfirmationViewModel>(PrebookingConfirmationViewModel::class.java) {

    override val isBottomBarVisible: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            this.setContent {
                // The screen's trailing callback only calls onDriverAssigned and does no refresh.
                PrebookingConfirmationScreen(viewModel = viewModel) {
                    mainViewModel.onDriverAssigned()
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation, not only when the user
        // returns to this screen.
        viewModel.onBackClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewReady()
    }
}
