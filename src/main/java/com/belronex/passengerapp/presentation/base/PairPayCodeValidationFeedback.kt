package com.belronex.passengerapp.presentation.base

import com.belronex.unitedtaxis.R

/**
 * Check-icon feedback shown after a pair pay code is validated.
 */
object PairPayCodeValidationFeedback : FeedbackEvent(
    iconRes = R.drawable.ic_check,
    textRes = R.string.pair_pay_code_validation_input
) {
    /** Read as PairPayCodeValidationFeedback.Error by the code screen. */
    val Error get() = this
}
