package com.belronex.passengerapp.presentation.base

import android.view.View
import androidx.lifecycle.ViewModelStore

/**
 * BaseDialogFragment under the name its Hilt bases and screens use; a subclass that shares the view
 * model gets it from the activity's store.
 */
abstract class BaseDialogFragment2<T : BaseViewModel>(viewModelClass: Class<T>) : BaseDialogFragment<T>(viewModelClass) {

    open fun shouldShareViewModel(): Boolean = false

    open fun findRootView(): View? = view

    override fun provideViewModelStore(): ViewModelStore =
        if (shouldShareViewModel()) requireActivity().viewModelStore else super.provideViewModelStore()
}
