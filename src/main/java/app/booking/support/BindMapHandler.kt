/*
 * Handles a map-binding event by taking its MapBookingData, when present, and requesting the
 * consumer map asynchronously with a callback that carries the event's map settings.
 */
package app.booking.support

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import event.Event
import mapbooking.MapBookingData

class BindMapHandler(private val activity: BookingActivity) : Function1<Any, Unit> {
  override fun invoke(event: Any) {
    // A null result from getContentIfNotHandled skips the map request entirely.
    val mapData = (event as Event<*>).getContentIfNotHandled() as MapBookingData?
    if (mapData != null) {
      val callback = BookingMapReadyCallback(activity, mapData.mapSettings)
      activity.binding.consumerMapView.getConsumerGoogleMapAsync(callback, activity, null)
    }
  }
}
