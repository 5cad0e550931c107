/*
 * Every event but one is a singleton matched by identity; only BookNowAvailability carries data,
 * its availability flag.
 */
package app.booking.support

/** One-time requests the booking view model posts to its screen. */
sealed class BookingEvent {
    object RequestLocationPermission : BookingEvent()
    object ShowError : BookingEvent()
    object Reset : BookingEvent()
    object EditPickup : BookingEvent()
    object EditDestination : BookingEvent()
    object PickupMarkerClicked : BookingEvent()
    data class BookNowAvailability(val isAvailable: Boolean) : BookingEvent()
}
