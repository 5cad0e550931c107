/*
 * Input to the loading dialog, made of a message resource and a kind. message simply keeps the
 * constructor's text.
 */
package com.belronex.passengerapp.presentation.base

import androidx.annotation.StringRes

/**
 * What the loading dialog shows: an optional message and whether it is loading or ended in error.
 */
open class LoaderInput(@StringRes loadingText: Int? = null, val kind: Kind = Kind.LOADING) {
    @StringRes
    val message: Int? = loadingText

    enum class Kind { LOADING, ERROR }
}
