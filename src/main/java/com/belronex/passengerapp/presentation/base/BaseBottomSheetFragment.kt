/*
 * Gives bottom-sheet fragments a typed view model and wires its loader, navigation and dialog
 * events to the UI. onCreateView creates the loading dialog before subscribing to loader events,
 * so the dialog exists before any event reaches it. onViewCreated then passes the view model to
 * ViewModelBinder.
 */
package com.belronex.passengerapp.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.injection.InjectedProvider
import loading.LoadingDialog

abstract class BaseBottomSheetFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) : BottomSheetDialogFragment() {
    lateinit var loadingDialog: LoadingDialog

    /**
     * Must be assigned before onCreateView, where the lazy viewModel is first read; otherwise that
     * read throws.
     */
    lateinit var viewModelFactory: InjectedProvider<T>

    val viewModel: T by lazy {
        ViewModelProvider(provideViewModelStore(), viewModelFactory).get(viewModelClass)
    }

    // Store the view model is taken from.
    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        loadingDialog = LoadingDialog(context)

        viewModel.loaderEvents.observe(viewLifecycleOwner, Observer {
            // Events whose content is null are ignored.
            it.getContent()?.let { loaderState ->
                loadingDialog.dismissRequest = viewModel::requestDismiss
                loadingDialog.configure(loaderState.message, loaderState.kind)

                // An error state hides the dialog; any other state shows it after its message and
                // kind are applied.
                if (loaderState is ErrorDetail) {
                    loadingDialog.dialog?.dismiss()
                } else if (loadingDialog.dismissRequest != null) {
                    loadingDialog.dialog?.show()
                }
            }
        })

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewModelBinder.bindNavigation(viewModel, context, viewLifecycleOwner)
        ViewModelBinder.bindDialogs(viewModel, context, viewLifecycleOwner)
    }
}
