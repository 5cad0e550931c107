package app.support

import android.app.Application
import app.paymentnav.PaymentNavigator
import app.tripevents.RideEventsUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel
import tracking.EventTracker

/** Support for a ride. */
class SupportViewModel(
    application: Application,
    private val paymentNavigator: PaymentNavigator,
    private val rideEventsUseCase: RideEventsUseCase,
    private val analyticsUseCase: EventTracker
) : BaseViewModel(application)
