/*
 * Drives payment authorization for a prebooking: on creation it loads the booking named in the
 * navigation arguments, and it renders PrebookingScreen in a Compose view inside a data-bound
 * layout. Activity results are split by request code: Google Pay data goes as JSON to
 * GooglePayResultContinuation, a Google Pay cancel marks the payment method change as failed, and
 * every other code goes to ConfirmPaymentResultContinuation. Continuations and loading run in
 * viewModelScope on Dispatchers.IO. Back navigation is disabled.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.wallet.PaymentData
import com.belronex.unitedtaxis.R
import bindings.FragmentPrebookingAuthorizationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import prebooking.ConfirmPaymentResultContinuation
import prebooking.GooglePayResultContinuation
import prebooking.LoadPrebookingCoroutine
import prebooking.PaymentAuthorizationFragment
import prebooking.PaymentAuthorizationFragmentArgs
import prebooking.PaymentMethodChangeState
import prebooking.PrebookingPaymentAuthorizationViewModel
import prebooking.PrebookingScreen
import app.theme.AppTheme

class PrebookingPaymentAuthorizationFragment : PaymentAuthorizationFragment<PrebookingPaymentAuthorizationViewModel>(PrebookingPaymentAuthorizationViewModel::class.java) {

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google Pay payment data request
        if (requestCode == 555) {
            // Result codes other than OK and CANCELED match no branch and leave the state
            // unchanged.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // With no intent, or no payment data in it, nothing runs and
                    // changingPaymentMethod is left as it was.
                    data?.let {
                        PaymentData.getFromIntent(it)
                                ?.let { paymentData -> viewModel.viewModelScope.launch(Dispatchers.IO, block = GooglePayResultContinuation(viewModel, paymentData = paymentData.toJson())) }
                    }
                }

                Activity.RESULT_CANCELED -> {
                    viewModel.uiState.update { it.copy(paymentMethodChangeState = PaymentMethodChangeState.CHANGING_PAYMENT_METHOD_FAILED) }
                    viewModel.changingPaymentMethod = false
                }
            }
        } else {
            // The request code and the possibly null intent are passed through unchanged for the
            // continuation to interpret.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = ConfirmPaymentResultContinuation(viewModel, requestCode, data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null bookingId no prebooking is loaded.
        navArgs<PaymentAuthorizationFragmentArgs>().value.bookingId?.let { viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadPrebookingCoroutine(viewModel, it)) }
    }

    public override fun onResume() {
        super.onResume()
    }

    override fun allowsBackNavigation() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Using the view lifecycle as lifecycleOwner stops data-bound observers when the view is
        // destroyed, not the fragment.
        val binding = DataBindingUtil.inflate<FragmentPrebookingAuthorizationBinding>(
                inflater, R.layout.fragment_prebooking_authorization, container, false).apply { lifecycleOwner = viewLifecycleOwner }
        binding.composeView.setContent {
            AppTheme {
                PrebookingScreen(viewModel)
            }
        }
        return binding.root
    }
}
