/*
 * Gives full-screen dialog fragments a typed view model and wires its loader, navigation and
 * dialog events to the UI. The loading dialog is created in onCreateView, and all observers and
 * binders are attached in onViewCreated against the view lifecycle. In a dark theme the root view
 * gets a background derived from the theme's colorSurface. System insets handling is attached to
 * the view last.
 */
package com.belronex.passengerapp.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.belronex.unitedtaxis.R
import app.injection.InjectedProvider
import loading.LoadingDialog
import aa.a
import util.SystemInsetsApplier
import util.isDarkTheme
import util.resolveThemeColor

abstract class BaseDialogFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) : androidx.fragment.app.n_2() {
    lateinit var loadingDialog: LoadingDialog

    /**
     * Must be set before onViewCreated, where the lazy viewModel is first read.
     */
    lateinit var viewModelFactory: InjectedProvider<T>

    /**
     * Picks the dark style only when the hosting activity reports a dark theme; with no activity
     * attached, the light style is returned.
     */
    fun dialogTheme() = if (activity?.isDarkTheme() == true) R.style.FullScreenDialog_Dark else R.style.FullScreenDialog_Light

    val viewModel: T by lazy {
        ViewModelProvider(provideViewModelStore(), viewModelFactory).get(viewModelClass)
    }

    // Store the view model is taken from.
    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        loadingDialog = LoadingDialog(context)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loaderEvents.observe(viewLifecycleOwner, Observer {
            it.getContent()?.let { loaderState ->
                loadingDialog.dismissRequest = viewModel::requestDismiss
                loadingDialog.configure(loaderState.message, loaderState.kind)

                // Errors dismiss the dialog; other states show it after configure.
                if (loaderState is ErrorDetail) {
                    loadingDialog.dialog?.dismiss()
                } else if (loadingDialog.dismissRequest != null) {
                    loadingDialog.dialog?.show()
                }
            }
        })

        ViewModelBinder.bindNavigation(viewModel, context, viewLifecycleOwner)
        ViewModelBinder.bindDialogs(viewModel, context, viewLifecycleOwner)

        // Skipped when there is no context or the theme is light, which leaves the view's
        // background untouched.
        context
            ?.takeIf { it.isDarkTheme() }
            ?.let {
                val darkColor = it.resolveThemeColor(com.google.android.material.R.attr.colorSurface)
                val surfaceColor = aa.a_2(it).a(darkColor, 0f)

                this.view?.setBackgroundColor(surfaceColor)
            }

        p3.c0_2.i_2.u(view, SystemInsetsApplier(view))
    }
}
