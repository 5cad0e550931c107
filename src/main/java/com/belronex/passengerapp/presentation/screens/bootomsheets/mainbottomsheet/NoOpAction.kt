/*
 * Zero-argument function object that does nothing when invoked.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

object NoOpAction: () -> Unit  {
    override fun invoke() {}
}
