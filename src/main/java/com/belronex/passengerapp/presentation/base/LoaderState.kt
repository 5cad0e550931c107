/*
 * A loader in the loading kind, where LoaderState.Show is the instance without a message.
 */
package com.belronex.passengerapp.presentation.base

import androidx.annotation.StringRes

/**
 * A shown loader; the companion is the loader without a message.
 */
open class LoaderState(@StringRes loadingText: Int? = null) : LoaderInput(loadingText) {
    companion object Show : LoaderState()
}
