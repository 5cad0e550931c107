/*
 * Stock success and error toasts, plus a Context extension that passes any FeedbackEvent to
 * BaseActivityMembersInjector for display.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import com.belronex.unitedtaxis.R

/** A done toast. */
object SuccessMessage : FeedbackEvent(iconRes = R.drawable.ic_check, textRes = R.string.generic_feedback_done)

/** A something-went-wrong toast. */
object ErrorMessage : FeedbackEvent(iconRes = R.drawable.ic_generic_error, textRes = R.string.generic_error_title)

fun Context.showFeedbackToast(feedbackEvent: FeedbackEvent) = BaseActivityMembersInjector.showFeedbackToast(this, feedbackEvent)
