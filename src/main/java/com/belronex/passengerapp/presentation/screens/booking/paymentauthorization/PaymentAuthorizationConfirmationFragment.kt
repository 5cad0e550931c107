/*
 * Builds the payment authorization confirmation screen: it inflates a data-bound layout, records a
 * screen view, starts the confirmation load in the background and fills the layout's compose view.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentauthorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.paymentauth.BaseFragment
import app.paymentauth.ConfirmationPreviewSingletons
import app.paymentauth.PaymentAuthorizationConfirmationViewModel
import com.belronex.unitedtaxis.R
import bindings.FragmentPaymentAuthorizationConfirmationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentAuthorizationConfirmationFragment :
    BaseFragment<PaymentAuthorizationConfirmationViewModel>(PaymentAuthorizationConfirmationViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by the base class is discarded; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<FragmentPaymentAuthorizationConfirmationBinding>(inflater, R.layout.fragment_payment_authorization_confirmation, container, false)
        // Binding observers follow the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        screenTracker().track()

        val vm: PaymentAuthorizationConfirmationViewModel = currentViewModel()
        // Using viewModelScope with Dispatchers.Default keeps loading off the main thread, and it
        // is cancelled only when the view model is cleared, not when this view goes away.
        vm.viewModelScope.launch(Dispatchers.Default) { vm.loadConfirmation() }

        binding.composeView.setContent(ConfirmationPreviewSingletons.`lambda-1`)

        return binding.root
    }
}
