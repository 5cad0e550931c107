/*
 * Forwards the share message and URL, in that order, to the booking navigator.
 */
package app.booking.navigation2

import navigators.BookingNavigator

class ShareFunction(private val receiver: BookingNavigator) {
    operator fun invoke(shareMessage: String, shareUrl: String) = receiver.goToShare(shareMessage, shareUrl)
}
