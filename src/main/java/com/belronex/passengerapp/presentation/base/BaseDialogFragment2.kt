/*
 * Adds screen hooks on top of BaseDialogFragment: view model sharing, root view lookup, a top bar
 * flag and keyboard hiding.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStore

/**
 * BaseDialogFragment under the name its Hilt bases and screens use; a subclass that shares the view
 * model gets it from the activity's store.
 */
abstract class BaseDialogFragment2<T : BaseViewModel>(viewModelClass: Class<T>) : BaseDialogFragment<T>(viewModelClass) {

    /**
     * Returning true makes provideViewModelStore use the activity's store, so screens of the same
     * activity get one shared view model instance.
     */
    open fun shouldShareViewModel(): Boolean = false

    open fun findRootView(): View? = view

    /** Whether the screen shows its own top bar. */
    open fun hasTopBar(): Boolean = false

    /** Hides the soft keyboard from this screen's window. */
    fun hideKeyboard() {
        // Does nothing before the view exists or after it is destroyed.
        val root = view ?: return
        (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(root.windowToken, 0)
    }

    override fun provideViewModelStore(): ViewModelStore =
        if (shouldShareViewModel()) requireActivity().viewModelStore else super.provideViewModelStore()
}
