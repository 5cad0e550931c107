/*
 * Card editing screen opened from an offer. It is the base edit-card fragment with its own theme
 * and view model, given the cardId navigation argument.
 */
package com.belronex.passengerapp.presentation.screens.booking.editcreditcard

import androidx.navigation.fragment.navArgs
import offereditcard.BaseOfferEditCardFragment
import offereditcard.OfferEditCardArgs
import offereditcard.OfferEditCardViewModel

class OfferEditCardFragment :
    BaseOfferEditCardFragment<OfferEditCardViewModel>(OfferEditCardViewModel::class.java) {

    override fun getTheme() = themeResId()

    override fun applyArguments() {
        val navArgs by navArgs<OfferEditCardArgs>()
        viewModel().apply {
            setCardId(navArgs.cardId)
        }
    }

}
