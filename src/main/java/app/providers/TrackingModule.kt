/*
 * Builds the TrackingService from the application, the payment methods navigator, ride events and
 * the event tracker.
 */
package app.providers

import android.app.Application
import app.tripevents.RideEventsUseCase
import app.viewmodels.ScreenViewModelModule
import payment.ManagePaymentMethodsNavigator
import tracking.EventTracker

/** Static factory of the tracking service. The module argument only selects the provider; it is not used. */
object TrackingModule {
    /**
     * Each call makes a new TrackingService; any sharing is left to the caller.
     */
    @JvmStatic
    fun provideTrackingService(
        module: ScreenViewModelModule,
        application: Application,
        paymentMethodsNavigator: ManagePaymentMethodsNavigator,
        rideEventsUseCase: RideEventsUseCase,
        analyticsUseCase: EventTracker
    ): TrackingService = TrackingService(application, paymentMethodsNavigator, rideEventsUseCase, analyticsUseCase)
}
