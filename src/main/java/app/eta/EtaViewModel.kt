package app.eta

import android.app.Application
import app.drivers.DriverDetailsUseCase
import app.feesdomain.FeesUseCase
import app.passengerinfo.PassengerInfoHelper
import app.payment.PaymentHelper
import app.paymentauth.PrebookingPaymentAuthorizationUseCase
import app.ridehistory.RideHistoryRepository
import app.tripstatus.UpcomingTripUseCase
import app.wallet.DefaultPaymentOptionsUseCase
import app.wallet.PaymentSelectionUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel
import dates.DateFormatter
import ff.ConfigurationRepository
import mm.DateTimeFormatter
import tracking.EventTracker

/** The ride's ETA with its fees, payment and driver. */
class EtaViewModel(
    application: Application,
    private val timeFormatter: DateTimeFormatter,
    private val dateFormatter: DateFormatter,
    private val paymentHelper: PaymentHelper,
    private val feesUseCase: FeesUseCase,
    private val prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
    private val passengerInfoHelper: PassengerInfoHelper,
    private val upcomingTripUseCase: UpcomingTripUseCase,
    private val rideHistoryRepository: RideHistoryRepository,
    private val analyticsUseCase: EventTracker,
    private val defaultPaymentOptionsUseCase: DefaultPaymentOptionsUseCase,
    private val driverDetailsUseCase: DriverDetailsUseCase,
    private val paymentSelectionUseCase: PaymentSelectionUseCase,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel(application)
