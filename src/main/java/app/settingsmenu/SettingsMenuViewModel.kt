package app.settingsmenu

import android.app.Application
import app.rating.RatingCoordinator
import app.tripevents.RideEventsUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel
import tracking.EventTracker

/** The settings menu. */
class SettingsMenuViewModel(
    application: Application,
    private val ratingCoordinator: RatingCoordinator,
    private val rideEventsUseCase: RideEventsUseCase,
    private val analyticsUseCase: EventTracker
) : BaseViewModel(application)
