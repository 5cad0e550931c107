/*
 * Back-stack listener whose kind picks the host it serves. Kind 0 casts the activity to
 * BookingActivity, sets its soft input mode, calls updateBottomSheet with null and posts the
 * sheet-background refresh. Any other kind casts the activity to BaseSheetActivity and passes it
 * to that class's static j. Either cast throws if the activity is of another type.
 */
package app.booking.support

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.stripe.android.paymentsheet.ui.BaseSheetActivity

class FragmentTransitionListener(
    private val activity: AppCompatActivity,
    private val kind: Int
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        when (kind) {
            0 -> {
                val bookingActivity = activity as BookingActivity
                bookingActivity.window.setSoftInputMode(48)
                bookingActivity.updateBottomSheet(null)
                bookingActivity.runOnUiThread(ActivityUiRunnable(bookingActivity, 1))
            }
            else -> BaseSheetActivity.j(activity as BaseSheetActivity)
        }
    }
}
