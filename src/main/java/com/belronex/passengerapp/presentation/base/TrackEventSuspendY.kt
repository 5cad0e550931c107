package com.belronex.passengerapp.presentation.base

import analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import tracking.EventTracker

/** Called from a view model as trackEventSuspend(tracker, event): tracks and waits. */
@Suppress("UnusedReceiverParameter")
suspend fun ViewModel.trackEventSuspend(tracker: EventTracker, event: AnalyticsEvent) = tracker.trackEventSuspend(event)
