package com.belronex.passengerapp.presentation.base

/** Shows the loading dialog without a message. */
object ShowLoader : LoaderInput()
