/*
 * Custom field dialog whose UI is a Compose tree bound to CustomFieldViewModel. onCreateView
 * builds the ComposeView first, then onViewCreated sets the view model's mode and starts loading
 * the fields in the background. Cancel and resume events are passed on to the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.customfields

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import customfielddialog.BaseDeliveryDialogFragment
import customfielddialog.CustomFieldDialogContent
import customfielddialog.CustomFieldViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CustomFieldDialogFragment :
    BaseDeliveryDialogFragment<CustomFieldViewModel>(CustomFieldViewModel::class.java) {

    override fun getTheme(): Int = themeResId()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel().apply {
            setMode(2)
            // Runs on the IO dispatcher inside viewModelScope, so the load outlives a recreated
            // view but stops when the view model is cleared. Each newly created view starts
            // another load.
            viewModelScope.launch(Dispatchers.IO) {
                loadCustomFields()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            CustomFieldDialogContent(viewModel = viewModel())
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel().onCancelled()
    }

    override fun onResume() {
        super.onResume()
        viewModel().onResumed()
    }

}
