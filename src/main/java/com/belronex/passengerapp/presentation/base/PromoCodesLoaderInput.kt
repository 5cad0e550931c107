/*
 * Singleton LoaderInput supplying the promo codes loading string resource.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.unitedtaxis.R

object PromoCodesLoaderInput : LoaderInput(
    loadingText = R.string.promo_codes_loader_input
)
