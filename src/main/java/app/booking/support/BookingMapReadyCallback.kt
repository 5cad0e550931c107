/*
 * Runs once the consumer map is ready. It stores the map and its controller on the activity and
 * moves the camera when settings give initial coordinates. It then starts a location update and
 * journey sharing in separate coroutines.
 */
package app.booking.support

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlinx.coroutines.launch
import app.map.models.MapSettingsModel

class BookingMapReadyCallback(val activity: BookingActivity, val request: MapSettingsModel?) : ConsumerGoogleMap.ConsumerMapReadyCallback() {
  override fun onConsumerMapReady(consumerGoogleMap: ConsumerGoogleMap) {
    val consumerController = consumerGoogleMap.consumerController
    // Stored before any camera move or journey sharing, so later activity code can reach the map.
    activity.consumerController = consumerController
    activity.googleMap = consumerGoogleMap
    if (request != null) {
      val initialCoordinates = request.initialCoordinates
      if (initialCoordinates != null) {
        // The camera moves only when both the settings and their initial coordinates are non-null.
        activity.moveCamera(initialCoordinates, request.shouldSetDefaultZoom, false)
      }
    }
    val viewModel = activity.viewModel
    viewModel.viewModelScope.launch {
      viewModel.updateLocation(false, false)
    }
    activity.updateBottomMargin()
    // This runs in the activity's lifecycle scope rather than the view model's, so journey sharing
    // is tied to the activity's lifecycle.
    activity.lifecycleScope.launch {
      activity.viewModel.startJourneySharing(activity)
    }
  }
}
