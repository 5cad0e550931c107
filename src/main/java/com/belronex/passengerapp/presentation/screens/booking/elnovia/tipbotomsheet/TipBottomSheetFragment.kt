/*
 * Presents the tip bottom sheet as a ComposeView backed by TipBottomSheetViewModel. The view model
 * is loaded when the view is created and told to dismiss when the sheet is cancelled. It also
 * records a page view on each resume.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import tips.BaseBottomSheetFragment
import yp.TipBottomSheetScreen
import yp.TipBottomSheetViewModel

class TipBottomSheetFragment :
    BaseBottomSheetFragment<TipBottomSheetViewModel>(TipBottomSheetViewModel::class.java) {

    /**
     * This runs when the dialog is cancelled, such as by a back press or a tap outside the sheet,
     * and not on a programmatic dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        typedViewModel().requestDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        typedViewModel().load()
        return ComposeView(requireContext()).apply {
            setContent {
                TipBottomSheetScreen(typedViewModel())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        typedViewModel().trackPageView()
    }
}
