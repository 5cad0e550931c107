package app.payment

import android.app.Application
import app.accounts.CorporateAccountsUseCase
import app.availability.AvailabilityUseCase
import app.bookinginfo.BookingInfoUseCase
import app.fares.FareCalculationUseCase
import app.fleets.FleetSelection
import app.modules.PaymentConfirmFunction
import app.modules.PaymentGoBackFunction
import app.modules.PaymentOpenAddCardFunction
import app.modules.PaymentOpenCorporateFunction
import app.modules.PaymentOpenCouponsFunction
import app.modules.PaymentOpenHelpFunction
import app.modules.PaymentOpenTipsFunction
import app.modules.PaymentOpenWalletFunction
import app.paymentmethods.PaymentMethodsSelectionUseCase
import app.paymentmethods.PaymentMethodsState
import app.pickup.PickupLocationUseCase
import app.preferences.BookingPreferencesUseCase
import app.promotions.PromotionsUseCase
import app.receipt.ReceiptUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel
import ff.ConfigurationRepository
import tracking.EventTracker

/** The payment screen of a booking: fare, payment methods and promotions. */
class PaymentViewModel(
    application: Application,
    private val availabilityUseCase: AvailabilityUseCase,
    private val bookingPreferencesUseCase: BookingPreferencesUseCase,
    private val promotionsUseCase: PromotionsUseCase,
    private val bookingInfoUseCase: BookingInfoUseCase,
    private val paymentMethodsState: PaymentMethodsState,
    private val corporateAccountsUseCase: CorporateAccountsUseCase,
    private val pickupLocationUseCase: PickupLocationUseCase,
    private val fareCalculationUseCase: FareCalculationUseCase,
    private val paymentMethodsSelectionUseCase: PaymentMethodsSelectionUseCase,
    private val receiptUseCase: ReceiptUseCase,
    private val configurationRepository: ConfigurationRepository,
    private val analyticsUseCase: EventTracker,
    private val paymentHelper: PaymentHelper,
    private val fleetSelection: FleetSelection,
    private val goBack: PaymentGoBackFunction,
    private val openAddCard: PaymentOpenAddCardFunction,
    private val openCoupons: PaymentOpenCouponsFunction,
    private val confirm: PaymentConfirmFunction,
    private val openCorporate: PaymentOpenCorporateFunction,
    private val openHelp: PaymentOpenHelpFunction,
    private val openWallet: PaymentOpenWalletFunction,
    private val openTips: PaymentOpenTipsFunction
) : BaseViewModel(application)
