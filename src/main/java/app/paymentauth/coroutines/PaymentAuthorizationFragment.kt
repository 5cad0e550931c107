/*
 * Hosts the payment-authorization screen as a dialog fragment bound to a shared view model.
 * Subclasses supply the two navigation arguments, and onCreateView copies them into the view model
 * before it renders the Compose screen. Activity results go to the view model on an IO coroutine.
 * onResume triggers a refresh, and onDestroy marks the dismissal as done.
 */
package app.paymentauth.coroutines

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.booking.support.SharedViewModelHost
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PaymentAuthorizationFragment<T: PaymentAuthorizationViewModel>(
  viewModelClass: Class<T>
) : SharedViewModelHost<T>(viewModelClass) {
  abstract fun authorizationPaymentMethodId(): String?
  abstract fun authorizationClientSecret(): String?
  override fun getTheme() = dialogTheme()

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    (viewModel as PaymentAuthorizationViewModel).run {
      // The result is handled in viewModelScope rather than the fragment's lifecycle, so this work
      // keeps running if the fragment is destroyed first.
      viewModelScope.launch(Dispatchers.IO) {
        handleActivityResult(requestCode, data)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Because the dialog cannot be cancelled, the back key dismisses only through
    // FragmentBackKeyListener, which asks the view model instead of closing the dialog.
    isCancelable = false
    activity?.window?.statusBarColor = resources.getColor(R.color.black_25)
    dialog?.setOnKeyListener(FragmentBackKeyListener(this))

    (viewModel as PaymentAuthorizationViewModel).run {
      // The arguments are copied again each time the view is created, and errorShown starts as
      // false for each new view.
      bookingId = authorizationPaymentMethodId()
      bookingReference = authorizationClientSecret()
      errorShown = false
    }
    return requireContext() .let {
      ComposeView(it).apply {
        setContent(screenContent)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    (activity as? BaseActivity<*>)?.computeTheme()
    (viewModel as PaymentAuthorizationViewModel).requestDismissed = true
  }

  override fun onResume() {
    super.onResume()
    (viewModel as PaymentAuthorizationViewModel).refresh()
  }
}
