/*
 * Adapts an OfferViewModelImpl into a one-argument callback that hands the dialog's Boolean answer
 * to a background coroutine.
 */
package app.offerscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reference to OfferViewModelImpl.onBusinessPaymentSelectedConfirmationDialogAcknowledged:
 * launches [BusinessPaymentConfirmedCoroutine] in viewModelScope on the IO dispatcher.
 */
class BusinessPaymentAcknowledgedAction(private val receiver: OfferViewModelImpl) : Function1<Boolean, Unit> {
    override fun invoke(acknowledged: Boolean) {
        // The work runs off the main thread and is cancelled together with the view model's scope.
        receiver.viewModelScope.launch(Dispatchers.IO) {
            BusinessPaymentConfirmedCoroutine(receiver, acknowledged).run()
        }
    }
}
