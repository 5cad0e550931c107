/*
 * While blockExpandedState is set, a request to fully expand the booking sheet becomes collapsed
 * (STATE_EXPANDED to STATE_COLLAPSED); every other state passes through unchanged.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Bottom sheet behaviour of the booking screen; blockExpandedState keeps it from expanding fully. */
class BookingSheetBehavior<V : View> : BottomSheetBehavior<V>() {
    var blockExpandedState = false

    override fun setState(state: Int) {
        super.setState(if (blockExpandedState && state == STATE_EXPANDED) STATE_COLLAPSED else state)
    }
}
