/*
 * Holds the pairing finalization screen's state and drives the booking request. loadPaymentOffer
 * and loadPaymentMethod fill the fare and payment-method LiveData. requestBooking authenticates,
 * then branches on the BookingResult to navigate, show an error dialog, hand off to a constructor
 * callback or re-run payment selection. clearState resets the pairing code, fare, payment and
 * address state after a confirmed or authorization-required booking, and when a dismissal or a
 * booking error is confirmed. Work runs on Dispatchers.IO in viewModelScope, so every update this
 * class makes to observable state goes through postValue.
 */
package app.pairing.finalization

import app.model.Action
import tracking.EventTracker
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import booking.AuthenticationUseCase
import bookingresult.BookingResult.AuthorizationRequired
import bookingresult.BookingResult.BookingConfirmed
import bookingresult.BookingResult.Cancelled
import bookingresult.BookingResult.Idle
import bookingresult.BookingResult.NoCashAllowedError
import bookingresult.BookingResult.TravelRulesError
import bookingresult.BookingResult.Unknown
import cards.CardRepository
import coupons.CouponContent
import toolbar.NavigationIcon
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.ErrorDetail
import com.belronex.passengerapp.presentation.base.PairPayOfferLoaderInput
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import dialogs.DialogModel
import dialogs.DismissDialogData
import dialogs.ErrorFeedback
import errormapping.CouponServiceMapper
import event.Event
import fares.FareCalculator
import googlepay.PairingCodeValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import offer.FareType
import offers.PaymentProcessor
import outcome.Outcome.Failure
import outcome.Outcome.Success
import outcome.Result
import pairing.PairingFlowRepository
import payments.DomainPaymentMethod
import app.paymentmethods.PaymentMethodItemModel
import labels.NameValidatorFactory
import resources.DialogErrorStyle
import strings.StringResolver
import selection.RequestBookingUseCase
import bookings.CurrentBookingRepository
import state.FareState
import state.PendingBooking
import messages.ToastMessage
import details.DriverDetailsViewState
import tracking.TrackingEvent

/**
 * Follow-up steps are delegated to the constructor lambdas: onSkipRequest after a confirmed
 * dismiss or an acknowledged booking error, onPaymentSheetRequest after confirmation,
 * onPaymentError when authorization is needed, and onCardSelected for editing a selected card.
 */
class PairingFinalizationViewModel(
    application: Application,
    internal val bookingRepository: CurrentBookingRepository,
    internal val pairingFlowRepository: PairingFlowRepository,
    internal val eventDispatcher: EventTracker,
    private val paymentOfferUseCase: PaymentProcessor,
    private val fareCalculator: FareCalculator,
    private val onDismissRequested: () -> Unit,
    private val cardRepository: CardRepository,
    internal val requestBookingUseCase: RequestBookingUseCase,
    internal val onRetry: () -> Unit,
    private val authenticationUseCase: AuthenticationUseCase,
    internal val pairingCodeValidator: PairingCodeValidator,
    private val configurationRepository: ConfigurationRepository,
    private val onPaymentError: (paymentMethodId: String?, authorizeBooking: String?) -> Unit,
    val onPaymentSheetRequest: suspend () -> Unit,
    private val onCardSelected: (Action.EditCard) -> Unit,
    internal val onPaymentAction: suspend () -> Unit,
    internal val onSkipRequest: suspend () -> Unit,
    private val onDestinationRequest: () -> Unit,
) : BaseViewModel(application) {

    /**
     * Exposed through uiState, through which the view model's coroutines (fetchCurrentBooking) post the driver card.
     */
    private val _uiState = MutableLiveData<UiState>()

    val uiState: MutableLiveData<UiState>
        get() = _uiState

    private val _toast = MutableLiveData<ToastMessage>()
    val toast: LiveData<ToastMessage>
        get() = _toast

    private val _dialog = MutableLiveData<Event<DialogModel>>()
    val dialog: LiveData<Event<DialogModel>>
        get() = _dialog

    /**
     * pairingCode, fareState and paymentSheetState are the observable values that clearState posts
     * null to.
     */
    val pairingCode = MutableLiveData<String?>()
    val fareState = MutableLiveData<FareState?>()
    val paymentSheetState = MutableLiveData<PaymentMethodItemModel?>()

    /**
     * A single mutable instance is reused: loadPaymentOffer changes its fields and reposts the
     * same object, so observers of bookingState always receive this one reference.
     */
    private val pendingBooking = PendingBooking()

    val bookingState = MutableLiveData<PendingBooking>()
    /**
     * NavigationTarget.Instance is posted here for both the BookingConfirmed and the
     * AuthorizationRequired results.
     */
    val navigation = MutableLiveData<Event<NavigationTarget>>()

    /**
     * Set by onRetry to the launched booking request and reset to null inside requestBooking once
     * authentication has returned.
     */
    private var coroutineJob: Job? = null

    /**
     * Null until loadPaymentMethod finds a card that passes its check. refresh treats null as the
     * signal to reload, and the Unknown booking result reads it to decide on card editing.
     */
    internal var selectedPaymentMethod: DomainPaymentMethod? = null
    /**
     * The last model built by loadPaymentMethod; the Idle booking result re-invokes its cell's
     * onSelect.
     */
    var paymentSheetMethod: PaymentMethodItemModel? = null

    /**
     * In this class these addresses are only reset, by clearState.
     */
    internal var pickupAddress: DomainAddress? = null
    internal var destinationAddress: DomainAddress? = null

    /** The paired taxi's details (colour, registration, plate, model). */
    val toastLiveData = MutableLiveData<DriverDetailsViewState>()

    // The names under which the offer screen and the coroutines read the states above.
    val pairingCodeLiveData get() = pairingCode
    val destinationLiveData get() = pairingCode
    /**
     * Emits null whenever the current UiState is not a DriverCardState, so observers see the
     * driver card disappear rather than a stale one.
     */
    val driverLiveData: LiveData<DriverCardState?> = _uiState.map { it as? DriverCardState }
    val vehicleLiveData get() = toastLiveData
    val paymentSheetLiveData get() = paymentSheetState
    val bookingLiveData get() = bookingState

    /** Pay now: the booking is requested with the chosen payment method. */
    override fun onRetry() {
        // The job is kept so that requestBooking can release the reference when authentication
        // finishes.
        coroutineJob = viewModelScope.launch(Dispatchers.IO) { requestBooking() }
    }

    /** The payment method field: another method is chosen. */
    fun onPaymentAction() {
        // Unlike onRetry, this launch is not stored in coroutineJob.
        viewModelScope.launch(Dispatchers.IO) { onPaymentAction.invoke() }
    }

    /** The destination field: the destination is searched. */
    fun onPaymentError() = onDestinationRequest()

    /**
     * The dialog gets callbacks for confirm, cancel and shown. Only confirming changes state, by
     * clearing it and running onSkipRequest; the others only track.
     */
    override fun requestDismiss() {
        _dialog.postValue(
            Event(
                DismissDialogData(
                    ::onConfirmDismissDialog,
                    ::onCancelDismissDialog,
                    ::onConfirmDismissDialogShown,
                    ::onCancelDismissDialog
                )
            )
        )
    }

    /**
     * LiveData values are cleared with postValue, so observers see null later on the main thread,
     * while the plain fields are null at once. pendingBooking and bookingState are not touched.
     */
    fun clearState() {
        pairingCode.postValue(null)
        fareState.postValue(null)
        paymentSheetMethod = null
        selectedPaymentMethod = null
        pickupAddress = null
        destinationAddress = null
        paymentSheetState.postValue(null)
    }

    /**
     * The payment method is reloaded only when none is selected, for example after clearState has
     * run; an existing selection is kept as is.
     */
    override fun refresh() {
        trackAsync(eventDispatcher, TrackingEvent.Refresh)
        if (selectedPaymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) {
                loadPaymentMethod()
            }
        }
    }

    /**
     * Clearing comes before onSkipRequest, so the next screen starts without the old code, fare or
     * payment method.
     */
    private fun onConfirmDismissDialog() {
        clearState()
        viewModelScope.launch(Dispatchers.IO) {
            onSkipRequest()
        }
    }

    private fun onCancelDismissDialog() {
        trackAsync(eventDispatcher, TrackingEvent.CancelDismiss)
    }

    private fun onConfirmDismissDialogShown() {
        trackAsync(eventDispatcher, TrackingEvent.ConfirmDismissShown)
    }

    /**
     * Same steps as confirming the dismiss dialog; reached through the ErrorFeedback posted by
     * requestBooking's fallback branch.
     */
    private fun onBookingRequestError() {
        clearState()
        viewModelScope.launch(Dispatchers.IO) {
            onSkipRequest()
        }
    }


    /**
     * A successful offer fills label, amount and payment text and marks the booking ready; a
     * failed one only sets isReady to false.
     */
    internal suspend fun loadPaymentOffer() {
        when (val paymentOffer = paymentOfferUseCase.process()) {
            is Success -> {
                // For example, a FareType.Range offer gets the pair_pay_offer_range_fare string as
                // its label.
                pendingBooking.fareLabel = when (paymentOffer.value.type) {
                    FareType.Fixed -> StringResolver.resolve(this@PairingFinalizationViewModel, R.string.pair_pay_offer_fixed_fare)
                    FareType.Range -> StringResolver.resolve(this@PairingFinalizationViewModel, R.string.pair_pay_offer_range_fare)
                    FareType.Estimated -> StringResolver.resolve(this@PairingFinalizationViewModel, R.string.pair_pay_offer_estimated_fare)
                }
                // The amount and the payment text both come from calculate with the same offer and
                // currency code, once per field.
                pendingBooking.fareAmount = fareCalculator.calculate(paymentOffer.value, configurationRepository.getCurrencyCode()).amount
                pendingBooking.isReady = true
                pendingBooking.paymentText = fareCalculator.calculate(paymentOffer.value, configurationRepository.getCurrencyCode()).paymentText
                bookingState.postValue(pendingBooking)
            }

            is Failure -> {
                // The label, amount and text from an earlier success stay on the shared instance;
                // only isReady tells observers they are not valid.
                pendingBooking.isReady = false
                bookingState.postValue(pendingBooking)
            }
        }
    }

    internal suspend fun loadPaymentMethod() {
        // A failed card lookup and any execute result other than Result.SignedOut both leave
        // selectedPaymentMethod null.
        selectedPaymentMethod = when (val cardResult = cardRepository.getCard()) {
            is Failure -> {
                null
            }

            is Success -> {
                // The card is kept only when it could be applied to the booking
                if (requestBookingUseCase.execute(cardResult.value) is Result.SignedOut) cardResult.value else null
            }
        }

        // This value fills the cell's title. With no selected method it is null and the title
        // falls back to the select-payment-method string, with subtitle and footnote also null.
        val subtitle = selectedPaymentMethod?.let {
            NameValidatorFactory.title(it, getApplication(), false)
        }
        // paymentMethodIconRes takes the nullable method, so an icon is produced even when nothing
        // is selected.
        val iconSource = StringResolver.paymentMethodIconRes(selectedPaymentMethod)
        val cellModel = CouponContent(
            title = subtitle ?: StringResolver.resolve(this@PairingFinalizationViewModel, R.string.booking_screen_button_selectPaymentMethod),
            subtitle = selectedPaymentMethod?.let {
                NameValidatorFactory.subtitle(it, getApplication())
            },
            footnote = selectedPaymentMethod?.let {
                NameValidatorFactory.typeLabel(it, getApplication())
            },
            icon = NavigationIcon(resId = iconSource),
            onSelect = OnPaymentMethodSelectedReference(this)
        )

        val result = PaymentMethodItemModel(
            cellModel = cellModel,
            iconDrawable = StringResolver.drawable(this, StringResolver.paymentMethodIconRes(selectedPaymentMethod))
        )
        // The model is stored before posting so that the Idle branch of requestBooking can reach
        // its onSelect without observing LiveData.
        paymentSheetMethod = result
        paymentSheetState.postValue(result)
    }

    /**
     * Brackets authenticate with two loader events, then acts on the result. Several branches call
     * clearState, so the screen's state depends on which result came back.
     */
    internal suspend fun requestBooking() {
        // Loader is shown while the booking request runs
        loaderEvents.postValue(Event(PairPayOfferLoaderInput))

        val bookingResult = authenticationUseCase.authenticate(false)

        // Posted whatever the result, before any branch runs.
        loaderEvents.postValue(Event(ErrorDetail))
        coroutineJob = null

        when (bookingResult) {
            is BookingConfirmed -> {
                // Navigation is posted before clearState and before the suspending
                // onPaymentSheetRequest, which runs last.
                navigation.postValue(Event(NavigationTarget.Instance))
                clearState()
                trackAsync(eventDispatcher, TrackingEvent.RequestBooking)
                onPaymentSheetRequest()
            }

            is NoCashAllowedError -> {
                // The notification content built for the dialog uses the error's message and the
                // app name string.
                navigateEvents.postValue(Event(CouponServiceMapper.mapToErrorModel(bookingResult.error, { error ->
                    CouponServiceMapper.buildNotificationContent(
                        bookingResult.error?.message,
                        getApplication(),
                        StringResolver.resolve(
                            this@PairingFinalizationViewModel,
                            R.string.app_name
                        ),
                        null
                    )
                }, DialogErrorStyle)))
            }

            is Cancelled -> {
            }

            is TravelRulesError -> {
                // Same dialog path as NoCashAllowedError, but the notification content gets no app
                // name.
                navigateEvents.postValue(
                    Event(
                        CouponServiceMapper.mapToErrorModel(
                            bookingResult.error, toNotificationContent = { error ->
                                CouponServiceMapper.buildNotificationContent(
                                    bookingResult.error?.message,
                                    getApplication(),
                                    null,
                                    null
                                )
                            },
                            DialogErrorStyle
                        ))
                )
            }

            is AuthorizationRequired -> {
                // The payment method id and client secret come from the result itself, so clearing
                // state first does not affect what onPaymentError receives.
                navigation.postValue(Event(NavigationTarget.Instance))
                val paymentMethodId = bookingResult.paymentMethodId
                clearState()
                onPaymentError(
                    paymentMethodId,
                    bookingResult.authorizationClientSecret
                )
            }

            is Unknown -> {
                // Only a selected DomainCard leads to onCardSelected with its id. A null or
                // non-card method does nothing.
                selectedPaymentMethod.let {
                    if (it is DomainCard) {
                        onCardSelected(Action.EditCard(it.id))
                    }
                }
            }

            is Idle -> {
                // Re-runs the payment cell's onSelect; nothing happens if loadPaymentMethod has
                // not built a model since the last clearState.
                paymentSheetMethod?.cellModel?.onSelect?.invoke()
            }

            else -> {
                // Any other result shows ErrorFeedback whose action is onBookingRequestError,
                // which clears state and runs onSkipRequest.
                navigateEvents.postValue(Event(ErrorFeedback(::onBookingRequestError)))
                trackAsync(eventDispatcher, TrackingEvent.BookingRequestError)
            }
        }
    }
}

/** The coroutines' name for the same view model. */
typealias PairingFinalizationViewModelImpl = PairingFinalizationViewModel
