/*
 * An edit-card step of the manage payment methods flow. In setupArguments it reads paymentMethodId
 * from its navigation arguments and passes it to the view model.
 */
package com.belronex.passengerapp.presentation.screens.payments

import androidx.navigation.fragment.navArgs
import cards.BaseManagePaymentMethodsFlowEditCardFragment
import cards.ManagePaymentMethodsFlowEditCardFragmentArgs
import viewmodels.PaymentViewModelFactory

class ManagePaymentMethodsFlowEditCardFragment : BaseManagePaymentMethodsFlowEditCardFragment<PaymentViewModelFactory>(PaymentViewModelFactory::class.java) {

    override fun setupArguments() {
        // Reading args throws if the fragment has a null arguments bundle.
        val args by navArgs<ManagePaymentMethodsFlowEditCardFragmentArgs>()
        viewModel.setPaymentMethodId(args.paymentMethodId)
    }
}
