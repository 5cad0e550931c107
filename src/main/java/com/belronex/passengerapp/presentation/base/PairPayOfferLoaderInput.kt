/*
 * Shared LoaderInput instance whose loading text is one fixed string resource.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.unitedtaxis.R

object PairPayOfferLoaderInput : LoaderInput(
    loadingText = R.string.pair_pay_offer_loader_input
)
