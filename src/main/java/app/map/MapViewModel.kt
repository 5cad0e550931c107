package app.map

import android.app.Application
import app.accounts.CorporateAccountsUseCase
import app.payment.PaymentHelper
import app.paymentmethods.PaymentMethodsSelectionUseCase
import app.paymentmethods.PaymentMethodsState
import app.preferences.BookingPreferencesUseCase
import app.rating.RatingCoordinator
import app.renvonix.UserRepository
import com.belronex.passengerapp.presentation.base.BaseViewModel
import ff.ConfigurationRepository
import tracking.EventTracker

/** The booking map: markers, camera and payment. */
class MapViewModel(
    application: Application,
    private val userRepository: UserRepository,
    private val bookingPreferencesUseCase: BookingPreferencesUseCase,
    private val analyticsUseCase: EventTracker,
    private val paymentMethodsState: PaymentMethodsState,
    private val mapMarkersUseCase: MapMarkersUseCase,
    private val corporateAccountsUseCase: CorporateAccountsUseCase,
    private val mapCameraUseCase: MapCameraUseCase,
    private val paymentMethodsSelectionUseCase: PaymentMethodsSelectionUseCase,
    private val paymentHelper: PaymentHelper,
    private val ratingCoordinator: RatingCoordinator,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel(application)
