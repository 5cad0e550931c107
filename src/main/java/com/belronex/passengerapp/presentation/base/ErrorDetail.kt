package com.belronex.passengerapp.presentation.base

/**
 * Ends the loader: the loading dialog is closed when it receives this.
 */
object ErrorDetail : LoaderInput(kind = Kind.ERROR) {
    /** Read as ErrorDetail.None by callers that clear the loader. */
    val None get() = this
}
