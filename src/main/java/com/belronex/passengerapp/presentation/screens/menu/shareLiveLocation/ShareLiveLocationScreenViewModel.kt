/*
 * Holds the live-location sharing screen's state flow. It takes two concrete collaborators and
 * exposes them only under their interface types, LocationSender and EventTracker.
 */
package com.belronex.passengerapp.presentation.screens.menu.shareLiveLocation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import location.LocationSender
import location.LocationSenderImpl
import sharelocation.ShareLiveLocationScreenState
import tracking.AppNavigationProvider
import tracking.EventTracker

class ShareLiveLocationScreenViewModel(
    actions: LocationSenderImpl,
    locationSource: AppNavigationProvider,
) : ViewModel() {

    /**
     * Widened from LocationSenderImpl, so callers can reach only LocationSender members.
     */
    val actions: LocationSender = actions

    val locationSource: EventTracker = locationSource

    /**
     * The screen state starts with the state's default button texts.
     */
    val state = MutableStateFlow(ShareLiveLocationScreenState())
}
