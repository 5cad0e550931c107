package app.schedule

import android.app.Application
import io.PlaceBookingCoordinatorImpl as BookingNavigator
import app.tripevents.RideEventsUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel
import tracking.EventTracker

/** Scheduling a ride for later. */
class ScheduleViewModel(
    application: Application,
    private val bookingNavigator: BookingNavigator,
    private val rideEventsUseCase: RideEventsUseCase,
    private val analyticsReporter: EventTracker
) : BaseViewModel(application)
