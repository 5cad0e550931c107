/*
 * No-argument callback that sends BookingValidationErrorShown through trackAsync using the view
 * model's analytics.
 */
package app.offerscreen

import com.belronex.passengerapp.presentation.base.trackAsync

class BookingValidationDialogRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
  override fun invoke() {
      viewModel.trackAsync(viewModel.analytics, AnalyticsEvent.BookingValidationErrorShown)
  }
}
