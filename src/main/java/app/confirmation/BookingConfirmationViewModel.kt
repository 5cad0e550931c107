package app.confirmation

import android.app.Application
import app.booking.navigation.GoToEditPrebookingFlightInfoFunction
import app.booking.navigation.GoToEditPrebookingVehicleSelectionFunction
import app.booking.navigation.GoToSetViaAddressFunction
import app.booking.navigation.OnPreBookingUpdateSucceededFunction
import app.bookinginfo.BookingInfoUseCase
import app.fleets.FleetSelection
import app.fleets.FleetsUseCase
import app.modules.GoToBookingAddressFunction
import app.modules.GoToCancelFunction
import app.modules.GoToRideCompletionFunction
import app.passengerinfo.PassengerInfoHelper
import app.payment.PaymentHelper
import app.paymentauth.PrebookingPaymentAuthorizationUseCase
import app.paymentoptions.PaymentOptionsUseCase
import app.pickuptime.PickupTimeValidator
import app.preferences.BookingPreferencesUseCase
import app.renvonix.UserRepository
import app.timing.TimeProvider
import app.vehicleselection.VehicleSelectionUseCase
import app.wallet.PaymentSelectionUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel
import dates.DateFormatter
import ff.ConfigurationRepository
import formatting.PricingFormatter
import location.LocationRepository
import routing.GoToPaymentFunction
import tracking.EventTracker

/** The booking confirmation; its navigation goes through the booking navigator. */
class BookingConfirmationViewModel(
    application: Application,
    private val configurationRepository: ConfigurationRepository,
    private val analyticsReporter: EventTracker,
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
    private val paymentOptionsUseCase: PaymentOptionsUseCase,
    private val fleetSelection: FleetSelection,
    private val dateFormatter: DateFormatter,
    private val fareDisplay: PricingFormatter,
    private val paymentHelper: PaymentHelper,
    private val goToPayment: GoToPaymentFunction,
    private val goToCancel: GoToCancelFunction,
    private val goToEditPrebookingFlightInfo: GoToEditPrebookingFlightInfoFunction,
    private val goToSetViaAddress: GoToSetViaAddressFunction,
    private val goToEditPrebookingVehicleSelection: GoToEditPrebookingVehicleSelectionFunction,
    private val onPreBookingUpdateSucceeded: OnPreBookingUpdateSucceededFunction,
    private val goToBookingAddress: GoToBookingAddressFunction,
    // GoToElnoViaReference: a suspend call on the ride it is given.
    private val goToElnoVia: suspend (Nothing) -> Unit,
    private val goToRideCompletion: GoToRideCompletionFunction
) : BaseViewModel(application)
