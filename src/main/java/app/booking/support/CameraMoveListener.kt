/*
 * On each map camera move, launches cameraMoveUpdate for the booking activity in the activity's
 * lifecycle scope, so that work is cancelled when the activity's lifecycle ends.
 */
package app.booking.support

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlinx.coroutines.launch

class CameraMoveListener(
    private val activity: BookingActivity
) : GoogleMap.OnCameraMoveListener {

    override fun onCameraMove() {
        activity.lifecycleScope.launch { cameraMoveUpdate(activity) }
    }
}
