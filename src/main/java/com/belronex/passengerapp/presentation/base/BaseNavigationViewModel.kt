/*
 * Fetches navigation params the first time dispatchNavigation runs. On success it calls
 * onNavigationReady and passes the result's value to the optional suspend callback. On failure it
 * passes null instead. The callback runs in viewModelScope on the IO dispatcher.
 */
package com.belronex.passengerapp.presentation.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import on.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.Action
import navigation.GetNavigationParamsUseCase

abstract class BaseNavigationViewModel(
    application: Application,
    private val getNavigationParamsUseCase: GetNavigationParamsUseCase,
    private val navigationCallback: (suspend ((Action?) -> Unit))?
) : BaseViewModel(application) {

    /**
     * Cleared after the first call, whatever the outcome, so later calls do nothing.
     */
    private var navigationPending = true
    fun dispatchNavigation() {
        if (navigationPending) {
            val result = getNavigationParamsUseCase.execute()
            when {
                result is Result.Success -> {
                    onNavigationReady()
                    navigationCallback?.let {
                        viewModelScope.launch(Dispatchers.IO) {
                            navigationCallback.invoke(result.value)
                        }
                    }
                }
                // Reached only on a failed result. With no callback, a failure is silently
                // dropped.
                navigationCallback != null -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        navigationCallback.invoke(null)
                    }
                }
            }
        }
        navigationPending = false
    }

    open fun onNavigationReady() {
        // do nothing
    }

}
