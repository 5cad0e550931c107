package app.providers

import android.app.Application
import app.tripevents.RideEventsUseCase
import payment.ManagePaymentMethodsNavigator
import tracking.EventTracker

/** Tracks the ride's events, with the payment methods navigator at hand. */
class TrackingService(
    private val application: Application,
    private val paymentMethodsNavigator: ManagePaymentMethodsNavigator,
    private val rideEventsUseCase: RideEventsUseCase,
    private val analyticsUseCase: EventTracker
)
