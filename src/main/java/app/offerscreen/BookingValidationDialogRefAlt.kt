/*
 * Internal callback identical to BookingValidationDialogRef: reports BookingValidationErrorShown
 * with the view model's analytics.
 */
package app.offerscreen

import com.belronex.passengerapp.presentation.base.trackAsync

internal class BookingValidationDialogRefAlt(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.analytics, AnalyticsEvent.BookingValidationErrorShown)
    }
}
