/*
 * Shows the offer notes screen in Compose inside a dialog fragment bound to OfferNotesViewModel.
 * The view model is initialised before the content is built, asked to retry on each resume, and
 * asked to dismiss when the dialog is cancelled.
 */
package com.belronex.passengerapp.presentation.screens.booking.offernotes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import notes.OfferDialogFragment
import app.offers.OfferNotesScreen
import notes.OfferNotesViewModel

class NotesDialogFragment : OfferDialogFragment<OfferNotesViewModel>(OfferNotesViewModel::class.java) {

    override fun getTheme(): Int = themeRes()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.ensureInitialized()

        // Resizing for the soft keyboard keeps the Compose notes input visible; when dialog is
        // still null the mode is simply not set.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return ComposeView(requireContext()).apply {
            setContent {
                OfferNotesScreen(notesViewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }

    /**
     * Runs on a cancel, such as back press or outside touch, not on a plain dismiss() call.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }
}
