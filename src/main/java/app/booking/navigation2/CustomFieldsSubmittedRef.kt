/*
 * Callback for submitted custom fields that calls onCustomFieldSelected on the offer view model
 * and then launchBookingOptions, in that order.
 */
package app.booking.navigation2

import app.offerscreen.OfferViewModelImpl

/** Wrapper for onCustomFieldsSubmitted. */
internal class CustomFieldsSubmittedRef(private val receiver: OfferViewModelImpl) : () -> Unit {
  override fun invoke() {
    receiver.onCustomFieldSelected()
    receiver.launchBookingOptions()
  }
}
