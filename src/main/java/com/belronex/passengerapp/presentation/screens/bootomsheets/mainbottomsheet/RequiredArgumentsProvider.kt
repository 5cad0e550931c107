/*
 * Supplies a fragment's arguments bundle on demand, for example to navigation args lookup, and
 * throws IllegalStateException when the fragment has no arguments.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import android.os.Bundle
import androidx.fragment.app.Fragment

class RequiredArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
