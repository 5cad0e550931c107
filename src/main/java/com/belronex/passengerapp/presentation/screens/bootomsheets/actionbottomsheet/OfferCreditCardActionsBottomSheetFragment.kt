/*
 * Opens the card actions sheet for the card in its navigation arguments. It uses the activity's
 * view model store, so it shares the payment-list model with the activity's other screens.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.paymentmethods.BookingPaymentMethodListViewModel
import raltarix.HiltOfferCreditCardBottomSheet
import raltarix.OfferCreditCardActionsBottomSheetFragmentArgs

/** The booking's card actions sheet (edit, delete) for the card it was opened on; its model is the booking screen's, shared with the card list. */
class OfferCreditCardActionsBottomSheetFragment :
    HiltOfferCreditCardBottomSheet<BookingPaymentMethodListViewModel>(BookingPaymentMethodListViewModel::class.java) {
    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args by navArgs<OfferCreditCardActionsBottomSheetFragmentArgs>()
        // The card is stored before super.onViewCreated, so whatever the base class sets up there
        // already sees it.
        viewModel.selectedCard = args.card
        super.onViewCreated(view, savedInstanceState)
    }
}
