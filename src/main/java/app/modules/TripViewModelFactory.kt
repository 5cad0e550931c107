/*
 * Creates the ETA, support and settings-menu view models for injection. Each method discards its
 * module argument and passes the rest by position in the view model's constructor order. Any
 * constructor change therefore needs the matching change here. The ETA factory takes a
 * ScreenViewModelModule, while the other two take an ActivityModule; that type is what ties each
 * method to its module's provider. @JvmStatic lets Java call all three as static methods.
 */
package app.modules

import android.app.Application
import app.drivers.DriverDetailsUseCase
import app.eta.EtaViewModel
import app.feesdomain.FeesUseCase
import app.injection.ActivityModule
import app.passengerinfo.PassengerInfoHelper
import app.payment.PaymentHelper
import app.paymentauth.PrebookingPaymentAuthorizationUseCase
import app.paymentnav.PaymentNavigator
import app.rating.RatingCoordinator
import app.ridehistory.RideHistoryRepository
import app.settingsmenu.SettingsMenuViewModel
import app.support.SupportViewModel
import app.tripevents.RideEventsUseCase
import app.tripstatus.UpcomingTripUseCase
import app.viewmodels.ScreenViewModelModule
import app.wallet.DefaultPaymentOptionsUseCase
import app.wallet.PaymentSelectionUseCase
import dates.DateFormatter
import ff.ConfigurationRepository
import mm.DateTimeFormatter
import tracking.EventTracker

/** Static factories of the trip view models; each takes the module it belongs to first. The module argument only selects the provider; it is not used. */
object TripViewModelFactory {
    /**
     * Forwards 14 dependencies after the module. This is the only method here that takes both a
     * DateTimeFormatter for times and a DateFormatter for dates. The two come from different
     * packages, so they keep this order, times first.
     */
    @JvmStatic
    fun createEtaViewModel(
        module: ScreenViewModelModule,
        application: Application,
        timeFormatter: DateTimeFormatter,
        dateFormatter: DateFormatter,
        paymentHelper: PaymentHelper,
        feesUseCase: FeesUseCase,
        prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
        passengerInfoHelper: PassengerInfoHelper,
        upcomingTripUseCase: UpcomingTripUseCase,
        rideHistoryRepository: RideHistoryRepository,
        analyticsUseCase: EventTracker,
        defaultPaymentOptionsUseCase: DefaultPaymentOptionsUseCase,
        driverDetailsUseCase: DriverDetailsUseCase,
        paymentSelectionUseCase: PaymentSelectionUseCase,
        configurationRepository: ConfigurationRepository
    ): EtaViewModel = EtaViewModel(
        application,
        timeFormatter,
        dateFormatter,
        paymentHelper,
        feesUseCase,
        prebookingPaymentAuthorizationUseCase,
        passengerInfoHelper,
        upcomingTripUseCase,
        rideHistoryRepository,
        analyticsUseCase,
        defaultPaymentOptionsUseCase,
        driverDetailsUseCase,
        paymentSelectionUseCase,
        configurationRepository
    )

    /**
     * Forwards the application, payment navigator, ride events use case and tracker, in that
     * order.
     */
    @JvmStatic
    fun createSupportViewModel(
        module: ActivityModule,
        application: Application,
        paymentNavigator: PaymentNavigator,
        rideEventsUseCase: RideEventsUseCase,
        analyticsUseCase: EventTracker
    ): SupportViewModel = SupportViewModel(
        application,
        paymentNavigator,
        rideEventsUseCase,
        analyticsUseCase
    )

    /**
     * Has the same shape as the support factory, with the rating coordinator in the payment
     * navigator's place.
     */
    @JvmStatic
    fun createSettingsMenuViewModel(
        module: ActivityModule,
        application: Application,
        ratingCoordinator: RatingCoordinator,
        rideEventsUseCase: RideEventsUseCase,
        analyticsUseCase: EventTracker
    ): SettingsMenuViewModel = SettingsMenuViewModel(
        application,
        ratingCoordinator,
        rideEventsUseCase,
        analyticsUseCase
    )
}
