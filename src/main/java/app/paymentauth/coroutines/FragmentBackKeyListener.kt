/*
 * Turns the back key on the payment-authorization dialog into a dismiss request on the fragment's
 * view model.
 */
package app.paymentauth.coroutines

import android.content.DialogInterface
import android.view.KeyEvent

class FragmentBackKeyListener(
  private val fragment: PaymentAuthorizationFragment<*>
) : DialogInterface.OnKeyListener {
  override fun onKey(di: DialogInterface, keyNum: Int, e: KeyEvent): Boolean {
    // The listener acts only on key release, so each press sends one request, and returning true
    // consumes the event.
    if (keyNum == KeyEvent.KEYCODE_BACK && e.action == KeyEvent.ACTION_UP) {
      with (fragment) {
        (viewModel as PaymentAuthorizationViewModel).requestDismiss()
      }
      return true
    }
    return false
  }
}
