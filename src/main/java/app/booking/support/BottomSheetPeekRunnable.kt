/*
 * Sets the booking bottom sheet's peek height from measured view heights, then changes the sheet
 * state and tells the view model the sheet has peeked. Because it reads measured heights, it gives
 * useful values only after layout.
 */
package app.booking.support

import android.view.View
import com.belronex.passengerapp.presentation.base.BaseDialogFragment2
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

class BottomSheetPeekRunnable(val activity: BookingActivity, val fragment: BaseDialogFragment2, val view: View) :
    Runnable {
  override fun run() {
    val behaviour = activity.bottomSheetBehaviour
    val isPickupAddress = fragment is PickupAddressFragment
    val peekHeight: Int
    // Example: a 200px view with a 120px sheet container gives a 320px peek for the pickup sheet;
    // any other fragment gives 200px.
    if (isPickupAddress) {
      // The pickup sheet also needs room for the sheet container
      val measuredHeight = view.getMeasuredHeight()
      val binding = activity.binding
      peekHeight = measuredHeight + binding.sheetContainer.getMeasuredHeight()
    } else {
      peekHeight = view.getMeasuredHeight()
    }
    behaviour.setPeekHeight(peekHeight)
    val collapsingBehaviour = activity.bottomSheetBehaviour
    // The peek height is set before this state change, and onSheetPeeked follows it.
    collapsingBehaviour.setState(4)
    val viewModel = activity.viewModel
    viewModel.onSheetPeeked()
  }
}
