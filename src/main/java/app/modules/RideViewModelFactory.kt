/*
 * Creates the booking-summary and notification view models for the activity module's providers.
 * Each method takes the module first, drops it, and passes every other argument by position to the
 * view model's constructor. Each parameter list must therefore follow its constructor's order
 * exactly. The import renames io.PlaceBookingCoordinatorImpl to BookingNavigator. In this file
 * that name means the concrete coordinator, not the app.booking.navigation.BookingNavigator
 * interface that other adapters implement. @JvmStatic exposes both methods to Java as static
 * methods.
 */
package app.modules

import android.app.Application
import app.accounts.CorporateAccountsUseCase
import io.PlaceBookingCoordinatorImpl as BookingNavigator
import app.bookingsummary.BookingSummaryViewModel
import app.bookingvalidation.BookingValidationUseCase
import app.cancellation.CancellationUseCase
import app.config.ConfigurationUseCase
import app.destinations.DestinationUseCase
import app.drivers.DriverContactUseCase
import app.fares.FareCalculationUseCase
import app.fleets.FleetSelection
import app.fleets.FleetsUseCase
import app.flights.FlightInfoUseCase
import app.formatting.DistanceFormatter
import app.injection.ActivityModule
import app.map.MapStyleProvider
import app.notes.DriverNotesUseCase
import app.notifications.EmergencyContactUseCase
import app.notifications.NotificationSettingsUseCase
import app.notifications.NotificationViewModel
import app.notifications.PermissionStatusUseCase
import app.payment.PaymentHelper
import app.paymentmethods.PaymentMethodsSelectionUseCase
import app.paymentmethods.PaymentMethodsState
import app.pickuptime.PickupTimeRules
import app.preferences.BookingPreferencesUseCase
import app.receipt.ReceiptUseCase
import app.riderequest.RideRequestUseCase
import app.sharing.LiveLocationUseCase
import app.sharing.ShareTripUseCase
import app.sharing.TripSharingUseCase
import app.supportdomain.SupportUseCase
import ff.ConfigurationRepository
import tracking.EventTracker

/** Static factories of the ride view models (the activity module's provide methods). The module argument only selects the provider; it is not used. */
object RideViewModelFactory {
    /**
     * Takes 24 dependencies after the module, in BookingSummaryViewModel's constructor order, and
     * no two of them share a type. The booking coordinator goes in as the concrete aliased class,
     * in 23rd place, just before CancellationUseCase. A new constructor dependency needs a
     * parameter here and an argument at the same position below, or the call will no longer match.
     */
    @JvmStatic
    fun createBookingSummaryViewModel(
        module: ActivityModule,
        application: Application,
        rideRequestUseCase: RideRequestUseCase,
        pickupTimeRules: PickupTimeRules,
        fleetsUseCase: FleetsUseCase,
        paymentMethodsState: PaymentMethodsState,
        corporateAccountsUseCase: CorporateAccountsUseCase,
        bookingValidationUseCase: BookingValidationUseCase,
        destinationUseCase: DestinationUseCase,
        driverNotesUseCase: DriverNotesUseCase,
        receiptUseCase: ReceiptUseCase,
        flightInfoUseCase: FlightInfoUseCase,
        fareCalculationUseCase: FareCalculationUseCase,
        analyticsReporter: EventTracker,
        configurationRepository: ConfigurationRepository,
        configurationUseCase: ConfigurationUseCase,
        bookingPreferencesUseCase: BookingPreferencesUseCase,
        paymentHelper: PaymentHelper,
        fleetSelection: FleetSelection,
        mapStyleProvider: MapStyleProvider,
        distanceFormatter: DistanceFormatter,
        tripSharingUseCase: TripSharingUseCase,
        paymentMethodsSelectionUseCase: PaymentMethodsSelectionUseCase,
        bookingNavigator: BookingNavigator,
        cancellationUseCase: CancellationUseCase
    ): BookingSummaryViewModel = BookingSummaryViewModel(
        application,
        rideRequestUseCase,
        pickupTimeRules,
        fleetsUseCase,
        paymentMethodsState,
        corporateAccountsUseCase,
        bookingValidationUseCase,
        destinationUseCase,
        driverNotesUseCase,
        receiptUseCase,
        flightInfoUseCase,
        fareCalculationUseCase,
        analyticsReporter,
        configurationRepository,
        configurationUseCase,
        bookingPreferencesUseCase,
        paymentHelper,
        fleetSelection,
        mapStyleProvider,
        distanceFormatter,
        tripSharingUseCase,
        paymentMethodsSelectionUseCase,
        bookingNavigator,
        cancellationUseCase
    )

    /**
     * Passes ten dependencies after the module, in NotificationViewModel's constructor order. The
     * aliased booking coordinator sits fourth, between the live-location and share-trip use cases.
     * As in the summary factory, the module is accepted only so the injector can pick this
     * provider.
     */
    @JvmStatic
    fun createNotificationViewModel(
        module: ActivityModule,
        application: Application,
        notificationSettingsUseCase: NotificationSettingsUseCase,
        liveLocationUseCase: LiveLocationUseCase,
        bookingNavigator: BookingNavigator,
        shareTripUseCase: ShareTripUseCase,
        emergencyContactUseCase: EmergencyContactUseCase,
        driverContactUseCase: DriverContactUseCase,
        analyticsReporter: EventTracker,
        permissionStatusUseCase: PermissionStatusUseCase,
        supportUseCase: SupportUseCase
    ): NotificationViewModel = NotificationViewModel(
        application,
        notificationSettingsUseCase,
        liveLocationUseCase,
        bookingNavigator,
        shareTripUseCase,
        emergencyContactUseCase,
        driverContactUseCase,
        analyticsReporter,
        permissionStatusUseCase,
        supportUseCase
    )
}
