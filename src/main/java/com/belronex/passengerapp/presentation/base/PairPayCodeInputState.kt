/*
 * Declares a singleton loader state built from one string resource.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.unitedtaxis.R

object PairPayCodeInputState : LoaderState(R.string.pair_pay_code_loader_input)
