/*
 * Payment validation step for editing a card from an offer. It is built on ViewModelFactory with
 * OfferEditCardPaymentValidationViewModel and seeded with the cardId navigation argument.
 */
package com.belronex.passengerapp.presentation.screens.booking.editcreditcard

import androidx.navigation.fragment.navArgs
import app.cardedit.ViewModelFactory
import offereditcard.OfferEditCardPaymentValidationArgs
import offereditcard.OfferEditCardPaymentValidationViewModel

class OfferEditCardPaymentValidationFragment :
    ViewModelFactory<OfferEditCardPaymentValidationViewModel>(OfferEditCardPaymentValidationViewModel::class.java) {

    override fun getTheme() = themeResId()

    override fun applyArguments() {
        // Local lazy delegate, so the arguments are parsed only when cardId is read below.
        val navArgs by navArgs<OfferEditCardPaymentValidationArgs>()
        viewModel().apply {
            setCardId(navArgs.cardId)
        }
    }

}
