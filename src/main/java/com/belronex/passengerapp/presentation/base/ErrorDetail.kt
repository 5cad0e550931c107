package com.belronex.passengerapp.presentation.base

import com.belronex.unitedtaxis.R

/**
 * Ends the loader: the loading dialog is closed when it receives this.
 */
object ErrorDetail : LoaderInput(kind = Kind.ERROR) {
    /** Read as ErrorDetail.None by callers that clear the loader. */
    val None get() = this

    /** The feedback when a save did not reach the server. */
    object SaveFailed : FeedbackEvent(iconRes = R.drawable.ic_generic_error, textRes = R.string.generic_error_title)
}
