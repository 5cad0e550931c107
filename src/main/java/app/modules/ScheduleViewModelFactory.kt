/*
 * Provides ScheduleViewModel for injection: it drops the module and forwards the rest by position.
 * BookingNavigator here is the imported alias of io.PlaceBookingCoordinatorImpl.
 */
package app.modules

import android.app.Application
import io.PlaceBookingCoordinatorImpl as BookingNavigator
import app.injection.ActivityModule
import app.schedule.ScheduleViewModel
import app.tripevents.RideEventsUseCase
import tracking.EventTracker

/** Static factory of the schedule view model. The module argument only selects the provider; it is not used. */
object ScheduleViewModelFactory {
    /**
     * Argument order must match ScheduleViewModel's constructor: application, coordinator, ride
     * events, then the tracker.
     */
    @JvmStatic
    fun createScheduleViewModel(
        module: ActivityModule,
        application: Application,
        bookingNavigator: BookingNavigator,
        rideEventsUseCase: RideEventsUseCase,
        analyticsReporter: EventTracker
    ): ScheduleViewModel = ScheduleViewModel(
        application,
        bookingNavigator,
        rideEventsUseCase,
        analyticsReporter
    )
}
