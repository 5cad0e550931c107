/*
 * A loader pair for a step, plus two top-level tracking helpers.
 */
package com.belronex.passengerapp.presentation.base

import analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import tracking.EventTracker

/** The loader to show while a step runs, and the one that closes it again. */
object TipStep {
    /**
     * Shown has no message and kind LOADING. Hidden is ErrorDetail, whose ERROR kind closes the
     * dialog.
     */
    val Shown: LoaderInput = LoaderState.Show
    val Hidden: LoaderInput = ErrorDetail
}

/** trackAsync called in its static form. */
fun trackEvent(viewModel: ViewModel, tracker: EventTracker, event: AnalyticsEvent) = viewModel.trackAsync(tracker, event)
/**
 * Makes the same call as trackEvent under another name.
 */
fun trackAsync(viewModel: ViewModel, tracker: EventTracker, event: AnalyticsEvent) = viewModel.trackAsync(tracker, event)
