/*
 * Callback that, when invoked, runs preAuthErrorDismissed for its view model on an IO coroutine in
 * that view model's scope.
 */
package app.paymentauth.coroutines

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class OnPreAuthErrorDismissedRef(private val receiver: PaymentAuthorizationViewModel) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModelScope.launch(Dispatchers.IO) {
      preAuthErrorDismissed(receiver)
    }
  }
}
