/*
 * Navigation signals from the delivery order model; the fragment acts on SelectDate.
 */
package app.delivery

/** What the delivery order screen is asked to do next: pick a date, or close once the order is placed. */
sealed class LoadBookingCoroutine {
    object SelectDate : LoadBookingCoroutine()
    object Finished : LoadBookingCoroutine()
}
