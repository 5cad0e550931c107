/*
 * An edit-card step whose setupArguments reads paymentMethodId from its navigation arguments and
 * passes it to the view model's setPaymentMethodId.
 */
package com.belronex.passengerapp.presentation.screens.payments

import androidx.navigation.fragment.navArgs
import cards.BaseEditCardFlowEditCardFragment
import cards.EditCardFlowEditCardFragmentArgs
import viewmodels.RideViewModelFactory

class EditCardFlowEditCardFragment : BaseEditCardFlowEditCardFragment<RideViewModelFactory>(RideViewModelFactory::class.java) {

    override fun setupArguments() {
        // The delegate is local, so the arguments are read again on each setupArguments call.
        val args by navArgs<EditCardFlowEditCardFragmentArgs>()
        viewModel.setPaymentMethodId(args.paymentMethodId)
    }
}
