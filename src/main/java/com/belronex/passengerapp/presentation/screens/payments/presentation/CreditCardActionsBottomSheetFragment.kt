/*
 * Shows actions for one card in a bottom sheet. It reads the card from navigation arguments and
 * stores it on a view model kept in the activity's store.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import creditcard.CreditCardActionsBaseFragment
import creditcard.CreditCardActionsBottomSheetFragmentArgs
import creditcard.CreditCardActionsViewModel

class CreditCardActionsBottomSheetFragment :
    CreditCardActionsBaseFragment<CreditCardActionsViewModel>(
        CreditCardActionsViewModel::class.java
    ) {
    // the view model is taken from the activity's store
    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args by navArgs<CreditCardActionsBottomSheetFragmentArgs>()
        // This is set before super.onViewCreated, so the card is already on the view model while
        // the base class sets up the view.
        viewModel.selectedCard = args.card
        super.onViewCreated(view, savedInstanceState)
    }
}
