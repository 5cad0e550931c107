package com.belronex.passengerapp.presentation.base

import analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import tracking.EventTracker

/** Tracks [event] from the view model (as trackEvent(viewModel, ...) does). */
fun ViewModel.trackEvent(tracker: EventTracker, event: AnalyticsEvent) = trackAsync(tracker, event)
