/*
 * No-argument callback that clears the view model's isAuthPrompted flag; its body matches
 * BusinessPaymentDismissedAction.
 */
package app.offerscreen

/**
 * Reference to OfferViewModelImpl.onBusinessPaymentSelectedConfirmationDialogDismissed: sets isAuthPrompted=false.
 */
class BusinessPaymentDismissedHandler(private val receiver: OfferViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.isAuthPrompted = false
    }
}
