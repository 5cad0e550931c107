/*
 * Drives the prebooking payment authorization screen: it authorizes the held booking, lets the
 * user switch payment method after failures, and opens booking details after success. Every screen
 * change goes through uiState, mostly by moving bottomSheetState between the authorizing, error,
 * changing and success states. A method change may return a new payment token, in which case the
 * booking is replaced and authorization runs again; otherwise the change is followed by a direct
 * authorization request. booking, retryCount and changingPaymentMethod are mutable state written
 * from IO coroutines.
 */
package prebooking

import analytics.AnalyticsEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import authorization.AuthorizePaymentUseCase
import bookings.Booking
import bookings.PaymentAuthorizationRequest
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import configuration.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.EventLogger
import navigation.Navigator
import payment.PaymentMethod
import payment.WalletPaymentMethod
import paymentchange.ChangePaymentMethodUseCase
import paymentmethods.PaymentMethodUseCase
import repositories.PaymentMethodRepository
import resources.ResourceProvider
import result.CompletionResult
import result.DataResult
import storage.BookingRepository
import tips.TipUseCase
import tracking.AppNavigator
import usecase.PrebookingPaymentAuthorizationUseCase

class PrebookingPaymentAuthorizationViewModel(
    application: Application,
    private val configurationRepository: ConfigurationRepository,
    val appNavigator: AppNavigator,
    val eventLogger: EventLogger,
    private val authorizePaymentUseCase: AuthorizePaymentUseCase,
    val bookingRepository: BookingRepository,
    val paymentMethodUseCase: PaymentMethodUseCase,
    private val prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
    private val tipUseCase: TipUseCase,
    private val changePaymentMethodUseCase: ChangePaymentMethodUseCase,
    private val resourceProvider: ResourceProvider,
    private val stringProvider: ResourceProvider,
    private val paymentMethodRepository: PaymentMethodRepository,
    val navigator: Navigator
) : BaseViewModel(application) {

    /**
     * Single source of screen state; each change copies the previous value through update.
     */
    val uiState =
        MutableStateFlow(PrebookingPaymentAuthorizationScreenState())

    /**
     * Booking being paid for. When it is null, flushPrebooking leaves the screen, authorizePayment
     * only shows the authorizing sheet, and method changes other than Google Pay do nothing.
     */
    private var booking: Booking? = null

    /**
     * Retries left before a failure asks for another payment method. It starts at 1, so the first
     * failure shows the retry sheet and drops it to 0, and the second shows the
     * select-payment-method sheet.
     */
    private var retryCount: Int = 1
    /**
     * Set when a method change starts and cleared when it fails or the flow succeeds.
     */
    private var changingPaymentMethod: Boolean = false

    init {
        viewModelScope.launch(Dispatchers.IO) {
            flushPrebooking()
        }
    }

    fun setProcessing(isProcessing: Boolean) {
        uiState.update { it.copy(showPaymentMethodSelector = isProcessing) }
    }

    /**
     * Publishes the held booking to the UI on the main thread, or navigates back on the main
     * thread when there is none.
     */
    suspend fun flushPrebooking() {
        booking?.let { booking1 ->
            withContext(Dispatchers.Main) {
                uiState.update { it.copy(booking = booking1) }
            }
        }
        if (booking == null) {
            withContext(Dispatchers.Main) {
                navigator.navigateBack()
            }
        }
    }

    /**
     * The authorizing sheet is set synchronously, before the IO call, so progress shows at once.
     */
    fun authorizePayment() {
        uiState.update {
            it.copy(
                bottomSheetState = PaymentAuthorizationSheetState.AUTHORIZING
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            booking?.let { bookingDomain ->
                when (val authorizationResult = prebookingPaymentAuthorizationUseCase.authorize(bookingDomain)) {
                    is CompletionResult.Failure -> {
                        onAuthorizationFailed()
                        appNavigator.trackEventSuspend(AnalyticsEvent.PREBOOKING_PAYMENT_AUTHORIZATION_FAILED)
                    }
                    // Success shows the success sheet, then leaves the screen.
                    CompletionResult.Success -> finishWithSuccess()
                }
            }
        }
    }

    /**
     * Null is ignored. A Google Pay wallet only starts the tip use case with the fare amount and
     * leaves the booking untouched. Any other method is written into the booking in place, then
     * sent to the change use case on IO.
     */
    fun changePaymentMethod(paymentMethod: PaymentMethod?) {
        if (paymentMethod == null) {
            return
        } else if (paymentMethod is WalletPaymentMethod && paymentMethod.walletType == "google_pay") {
            viewModelScope.launch {
                tipUseCase(booking?.fare?.amount)
            }
            return
        } else {
            booking?.let { bookingDomain ->

                uiState.update { it.copy(bottomSheetState = PaymentAuthorizationSheetState.CHANGING_PAYMENT_METHOD_IN_PROGRESS) }
                changingPaymentMethod = true

                bookingDomain.paymentMethod = paymentMethod

                viewModelScope.launch(Dispatchers.IO) {
                    val changePaymentMethodResult = changePaymentMethodUseCase.changePaymentMethod(bookingDomain)
                    if (changePaymentMethodResult is DataResult.Failure) {
                        uiState.update {
                            it.copy(
                                bottomSheetState = PaymentAuthorizationSheetState.CHANGING_PAYMENT_METHOD_FAILED
                            )
                        }
                        changingPaymentMethod = false
                    } else if (changePaymentMethodResult is DataResult.Success) {
                        // SUCCESS
                        if (changePaymentMethodResult.data.tokenChangeRequired) { // change needed
                            // The new token replaces the held booking so the next authorizePayment
                            // uses it; that call starts its own coroutine and sets the authorizing
                            // sheet again.
                            var bookingWithTokenChange = booking?.copy(
                                paymentToken = changePaymentMethodResult.data.paymentToken
                            )
                            booking = bookingWithTokenChange
                            authorizePayment()
                        } else { // change not needed
                            // No new token is needed, so authorization is requested directly by
                            // booking id rather than through authorizePayment.
                            authorizeAndFinish(bookingDomain)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on each authorization failure; retryCount decides the sheet and never goes below 0.
     */
    fun onAuthorizationFailed() {
        uiState.update {
            if (retryCount > 0) {
                retryCount--
                it.copy(bottomSheetState = PaymentAuthorizationSheetState.ERROR_AUTHORIZATION_FAILED_RETRY)
            } else {
                it.copy(bottomSheetState = PaymentAuthorizationSheetState.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD)
            }
        }
    }

    /**
     * A failure shows the same sheet as a failed method change, because this path runs only after
     * a successful change.
     */
    private suspend fun authorizeAndFinish(bookingDomain: Booking) {
        val paymentAuthorizationRequestResult =
            authorizePaymentUseCase.requestAuthorization(PaymentAuthorizationRequest(bookingDomain.id ?: ""))
        if (paymentAuthorizationRequestResult is CompletionResult.Failure) {
            uiState.update {
                it.copy(
                    bottomSheetState = PaymentAuthorizationSheetState.CHANGING_PAYMENT_METHOD_FAILED
                )
            }
            changingPaymentMethod = false
        } else if (paymentAuthorizationRequestResult == CompletionResult.Success) {
            finishWithSuccess()
        }
    }

    /**
     * Shows the success sheet, waits 2000 ms so it stays visible, then opens booking details on
     * the main thread.
     */
    private suspend fun finishWithSuccess() {
        uiState.update {
            it.copy(
                bottomSheetState = PaymentAuthorizationSheetState.SUCCESS
            )
        }
        changingPaymentMethod = false
        delay(2000)
        viewModelScope.launch(Dispatchers.Main) {
            navigator.navigateToBookingDetails()
        }
    }
}
