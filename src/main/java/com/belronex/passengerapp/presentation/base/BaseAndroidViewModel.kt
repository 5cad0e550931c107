/*
 * Analytics helpers: trackEventSuspend just calls track, while trackAsync launches it on
 * Dispatchers.IO in viewModelScope, returns at once and is cancelled along with the view model.
 */
package com.belronex.passengerapp.presentation.base

import analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.EventTracker

suspend fun EventTracker.trackEventSuspend(event: AnalyticsEvent) {
    track(event)
}

fun ViewModel.trackAsync(trackAnalyticsEventUseCase: EventTracker, event: AnalyticsEvent) {
    viewModelScope.launch(Dispatchers.IO) {
        trackAnalyticsEventUseCase.track(event)
    }
}
