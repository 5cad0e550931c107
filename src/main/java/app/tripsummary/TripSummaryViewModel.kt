package app.tripsummary

import android.app.Application
import app.bookinginfo.BookingInfoUseCase
import app.fleets.FleetSelection
import app.fleets.FleetsUseCase
import app.modules.SummaryGoToBookingAddressFunction
import app.modules.SummaryGoToCancelFunction
import app.modules.SummaryGoToEditFlightInfoFunction
import app.modules.SummaryGoToEditVehicleSelectionFunction
import app.modules.SummaryGoToElnoViaFunction
import app.modules.SummaryGoToPaymentFunction
import app.modules.SummaryGoToRideCompletionFunction
import app.modules.SummaryGoToSetViaAddressFunction
import app.modules.SummaryOnUpdateSucceededFunction
import app.passengerinfo.PassengerInfoHelper
import app.payment.PaymentHelper
import app.paymentauth.PrebookingPaymentAuthorizationUseCase
import app.pickuptime.PickupTimeValidator
import app.preferences.BookingPreferencesUseCase
import app.renvonix.UserRepository
import app.timing.TimeProvider
import app.vehicleselection.VehicleSelectionUseCase
import app.wallet.DefaultPaymentOptionsUseCase
import app.wallet.PaymentSelectionUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel
import dates.DateFormatter
import ff.ConfigurationRepository
import formatting.PricingFormatter
import location.LocationRepository
import tracking.EventTracker

/** The trip summary of a booking; its navigation goes through the booking coordinator. */
class TripSummaryViewModel(
    application: Application,
    private val configurationRepository: ConfigurationRepository,
    private val analyticsUseCase: EventTracker,
    private val passengerInfoHelper: PassengerInfoHelper,
    private val bookingPreferencesUseCase: BookingPreferencesUseCase,
    private val userRepository: UserRepository,
    private val bookingInfoUseCase: BookingInfoUseCase,
    private val fleetsUseCase: FleetsUseCase,
    private val timeProvider: TimeProvider,
    private val prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
    private val pickupTimeValidator: PickupTimeValidator,
    private val vehicleSelectionUseCase: VehicleSelectionUseCase,
    private val locationRepository: LocationRepository,
    private val paymentSelectionUseCase: PaymentSelectionUseCase,
    private val paymentOptionsUseCase: DefaultPaymentOptionsUseCase,
    private val fleetSelection: FleetSelection,
    private val dateFormatter: DateFormatter,
    private val fareDisplay: PricingFormatter,
    private val paymentHelper: PaymentHelper,
    private val goToPayment: SummaryGoToPaymentFunction,
    private val goToCancel: SummaryGoToCancelFunction,
    private val goToEditFlightInfo: SummaryGoToEditFlightInfoFunction,
    private val goToSetViaAddress: SummaryGoToSetViaAddressFunction,
    private val goToEditVehicleSelection: SummaryGoToEditVehicleSelectionFunction,
    private val onUpdateSucceeded: SummaryOnUpdateSucceededFunction,
    private val goToBookingAddress: SummaryGoToBookingAddressFunction,
    private val goToElnoVia: SummaryGoToElnoViaFunction,
    private val goToRideCompletion: SummaryGoToRideCompletionFunction
) : BaseViewModel(application)
