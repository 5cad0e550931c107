package com.belronex.passengerapp.presentation.base

import com.belronex.unitedtaxis.R

/** Feedback shown once a promo code was added. */
object LoadingState : FeedbackEvent(textRes = R.string.promo_code_added_feedback)
