package app.bookingsummary

import android.app.Application
import app.accounts.CorporateAccountsUseCase
import io.PlaceBookingCoordinatorImpl as BookingNavigator
import app.bookingvalidation.BookingValidationUseCase
import app.cancellation.CancellationUseCase
import app.config.ConfigurationUseCase
import app.destinations.DestinationUseCase
import app.fares.FareCalculationUseCase
import app.fleets.FleetSelection
import app.fleets.FleetsUseCase
import app.flights.FlightInfoUseCase
import app.formatting.DistanceFormatter
import app.map.MapStyleProvider
import app.notes.DriverNotesUseCase
import app.payment.PaymentHelper
import app.paymentmethods.PaymentMethodsSelectionUseCase
import app.paymentmethods.PaymentMethodsState
import app.pickuptime.PickupTimeRules
import app.preferences.BookingPreferencesUseCase
import app.receipt.ReceiptUseCase
import app.riderequest.RideRequestUseCase
import app.sharing.TripSharingUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel
import ff.ConfigurationRepository
import tracking.EventTracker

/** The booking summary: ride, fare, payment and fleet before the booking is sent. */
class BookingSummaryViewModel(
    application: Application,
    private val rideRequestUseCase: RideRequestUseCase,
    private val pickupTimeRules: PickupTimeRules,
    private val fleetsUseCase: FleetsUseCase,
    private val paymentMethodsState: PaymentMethodsState,
    private val corporateAccountsUseCase: CorporateAccountsUseCase,
    private val bookingValidationUseCase: BookingValidationUseCase,
    private val destinationUseCase: DestinationUseCase,
    private val driverNotesUseCase: DriverNotesUseCase,
    private val receiptUseCase: ReceiptUseCase,
    private val flightInfoUseCase: FlightInfoUseCase,
    private val fareCalculationUseCase: FareCalculationUseCase,
    private val analyticsReporter: EventTracker,
    private val configurationRepository: ConfigurationRepository,
    private val configurationUseCase: ConfigurationUseCase,
    private val bookingPreferencesUseCase: BookingPreferencesUseCase,
    private val paymentHelper: PaymentHelper,
    private val fleetSelection: FleetSelection,
    private val mapStyleProvider: MapStyleProvider,
    private val distanceFormatter: DistanceFormatter,
    private val tripSharingUseCase: TripSharingUseCase,
    private val paymentMethodsSelectionUseCase: PaymentMethodsSelectionUseCase,
    private val bookingNavigator: BookingNavigator,
    private val cancellationUseCase: CancellationUseCase
) : BaseViewModel(application)
