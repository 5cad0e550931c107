package app.paymentauth

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.domain.CompletePaymentAuthorization
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentAuthorizationConfirmationViewModel(
    app: Application,
    completePaymentAuthorization: CompletePaymentAuthorization
) : BaseViewModel(app) {
    /**
     * CompletePaymentAuthorization is used directly as a suspend () -> Unit.
     */
    val onLoad: suspend () -> Unit = completePaymentAuthorization

    fun loadConfirmation() {
        // Tied to viewModelScope, so clearing the ViewModel within the delay cancels the call.
        // Each loadConfirmation() call schedules another call.
        viewModelScope.launch {
            // Runs the follow-up action two seconds after loading.
            delay(2000L)
            onLoad()
        }
    }
}
