/*
 * Shows Compose call content in a dialog fragment backed by ElnoViaCallBottomSheetViewModel. Call
 * support is initialised only after the view exists. A user cancel is forwarded to the view model
 * as a dismiss request.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.call

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.ridetrackingcall.HiltElnoViaCallFragment
import ridetrackingcall.ElnoViaCallBottomSheetViewModel
import ridetrackingcall.ElnoViaCallContent

class ElnoViaCallBottomSheetFragment :
    HiltElnoViaCallFragment<ElnoViaCallBottomSheetViewModel>(
        ElnoViaCallBottomSheetViewModel::class.java
    ) {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel comes from the user (back press or outside touch), so the view model is told to
        // dismiss rather than the dialog being closed here.
        viewModel.requestDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            this.setContent {
                ElnoViaCallContent(managedViewModel = viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initCallSupport()
    }
}
