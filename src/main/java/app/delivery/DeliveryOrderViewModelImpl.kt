/*
 * Runs the delivery order form: loadForm fills the address, order-id and name fields, the payment
 * cell, the schedule row and, on request, the fare, all kept in Compose state or LiveData for the
 * screen to observe. The payment cell is rebuilt by updateBookingSheet whenever the payment method
 * or fareText changes. The confirm button starts submitBooking through requestDelivery, and the
 * BookingOutcome is turned into navigation callbacks, dialog events on navigateEvents or
 * deliveryNavigateEvents, and analytics. resetState clears addresses, payment and fare between
 * visits, while the typed order id, name and scheduled time are left as they are.
 */
package app.delivery

import addresses.PaymentCardUseCase
import analytics.DeliveryBooked
import analytics.DeliveryFailed
import analytics.DeliveryFormRefreshed
import analytics.ScheduledDeliveryBooked
import analytics.ScheduledDeliveryFailed
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.navigation.GoToEditCardPaymentValidationReference
import app.booking.navigation.GoToPaymentAuthorizationReference2
import app.booking.navigation.GoToPaymentSelectorReference
import app.booking.navigation.GoToSetDeliveryAddressReference
import app.booking.navigation.GoToSetPickupAddressRelayReference
import app.booking.navigation.OnCancelReference
import app.booking.navigation.OnDeliveryConfirmedReference
import app.booking.navigation.OnDeliveryOrderDismissedReference
import app.booking.outcome.BookingOutcome
import app.model.Action
import app.paymentmethods.PaymentMethodItemModel
import bookings.BookingRequestUseCase
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import event.Event
import common.withDestination
import configuration.ConfigurationRepository
import configuration.getCurrencySymbol
import configuration.isScheduledDeliveryEnabled
import coupons.CouponUseCase
import customer.CustomerNameUseCase
import mm.DateTimeFormatter
import dialogs.ErrorDialogFactory
import rq.UnknownCouponResult
import fare.FareEstimate
import fares.PaymentProcessor
import formatting.GooglePayClient
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import labels.NameValidatorFactory
import addresslookup.AddressLookup
import payments.PaymentUseCase
import result.DomainResult
import result.Validation
import scheduling.DeliveryUseCase
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent
import strings.StringResolver
import strings.paymentMethodIcon
import tracking.EventTracker
import trips.TripUseCase
import coupons.CouponContent
import toolbar.NavigationIcon
import ui.toTextFieldValue
import name.validation.PaymentValidator
import payment.PaymentMethod

/**
 * View model for the delivery order form: it holds the pickup, destination, order-id and name
 * fields, the payment cell, the optional scheduled time and the confirm button, and it submits the
 * booking.
 */
class DeliveryOrderViewModelImpl constructor(
    app: Application,
    internal val deliveryUseCase: DeliveryUseCase,
    private val paymentCardUseCase: PaymentCardUseCase,
    private val customerNameUseCase: CustomerNameUseCase,
    private val fareInteractor: PaymentProcessor,
    private val paymentUseCase: PaymentUseCase,
    private val paymentValidator: PaymentValidator,
    private val addressLookup: AddressLookup,
    private val bookingRequestUseCase: BookingRequestUseCase,
    private val couponUseCase: CouponUseCase,
    internal val tripUseCase: TripUseCase,
    private val fareEstimator: ConfigurationRepository,
    internal val errorHandler: EventTracker,
    private val fareFormatter: GooglePayClient,
    private val timeFormatter: DateTimeFormatter,
    private val onEditPickup: GoToSetPickupAddressRelayReference,
    private val onEditDelivery: GoToSetDeliveryAddressReference,
    private val onDismiss: GoToPaymentSelectorReference,
    private val onPaymentCompleted: GoToPaymentAuthorizationReference2,
    private val onBookingRequired: OnDeliveryConfirmedReference,
    private val onCancel: OnCancelReference,
    private val onCardSelected: GoToEditCardPaymentValidationReference,
    private val onDismissRequested: OnDeliveryOrderDismissedReference,
) : BaseViewModel(app), DeliveryOrderViewModel {

    /**
     * Job of the submission now running; requestDelivery starts no second one while it is active,
     * and submitBooking sets it back to null as soon as requestBooking returns.
     */
    private var pendingRequest: Job? = null
    internal var pickupAddress: DomainAddress? = null
    internal var destinationAddress: DomainAddress? = null
    /**
     * Holds only a method that passed paymentValidator; null means there is none, or the one found
     * was invalid, and refresh reloads it only in that case.
     */
    private var paymentMethod: PaymentMethod? = null
    private var bookingSheetData: PaymentMethodItemModel? = null
    /**
     * A non-null value picks the scheduled analytics events and the reset label on the schedule
     * button; resetState does not clear it.
     */
    private var scheduledTime: ZonedDateTime? = null
    /**
     * Set to "<fare type label> <formatted amount>" when the estimate succeeds, and to null when
     * it fails or after resetState.
     */
    private var fareText: String? = null

    /**
     * Screen header state: the form title plus a back arrow that goes through requestDismiss, so
     * leaving this way also clears the form.
     */
    override val fareEstimate = MutableLiveData(
        TipScreenEvent(
            title = StringResolver.getString(this, R.string.delivery_form_title).toTextFieldValue(),
            navigationIcon = NavigationIcon(
                resId = R.drawable.ic_arrow_left,
                onClick = {
                    requestDismiss()
                }
            ))
    )

    /**
     * resetState puts a new MutableState object in this property rather than writing its value, so
     * a reader has to read the property again to see the cleared field; the same holds for
     * dropoffPoint.
     */
    override var pickupPoint: MutableState<CommentState> = mutableStateOf(CommentState())
        private set
    override var dropoffPoint: MutableState<CommentState> = mutableStateOf(CommentState())
        private set
    /**
     * Order-id field; it and extraStopPoint, the name field, are left alone by resetState, so text
     * typed here stays across reloads.
     */
    override val stopPoint = mutableStateOf(CommentState())
    override val extraStopPoint = mutableStateOf(CommentState())


    /**
     * Payment cell model built by updateBookingSheet; resetState posts null to it.
     */
    override val driverInfo = MutableLiveData<PaymentMethodItemModel>()
    /**
     * Confirm button; submitBooking turns its isLoading on and off by copying the current value.
     */
    override val bookingDetails = MutableLiveData(
        ApplyButtonState(
            text = StringResolver.getString(this, R.string.delivery_form_confirmation_link),
            onClick = { requestDelivery() }
        )
    )
    override val prebookTime = MutableLiveData<DeliveryScheduleModel>()

    /** The date picker asked for, or the order placed; the order page acts on them. */
    internal val deliveryNavigateEvents = MutableLiveData<Event<LoadBookingCoroutine>>()


    /**
     * Clears the state first, then runs the dismiss callback on the IO dispatcher.
     */
    override fun requestDismiss() {
        resetState()
        viewModelScope.launch(Dispatchers.IO) {
            onDismissRequested.invoke()
        }
    }

    /**
     * The analytics event is sent on every call, but the payment method is fetched only when none
     * is held, so a valid method already held is not fetched again.
     */
    override fun refresh() {
        trackAsync(errorHandler, DeliveryFormRefreshed)
        if (paymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) {
                updatePaymentInfo()
            }
        }
    }

    /**
     * Stores the time and posts the schedule row. The row is shown only if scheduled delivery is
     * enabled in configuration; with null it shows the schedule label and no date, otherwise the
     * formatted date and the reset label, and both labels call requestDateSelector.
     */
    internal suspend fun updateDates(selectedTime: ZonedDateTime?) {
        scheduledTime = selectedTime
        prebookTime.postValue(
            DeliveryScheduleModel(
                isVisible = fareEstimator.isScheduledDeliveryEnabled(),
                scheduledDate = selectedTime?.let { timeFormatter.format(it) },
                scheduleButton = ApplyButtonState(
                    text = StringResolver.getString(
                        this,
                        if (selectedTime != null) R.string.scheduled_delivery_reset_button else R.string.schedule_delivery_button
                    ),
                    onClick = ::requestDateSelector
                )
            )
        )
    }


    /**
     * Only sends analytics, picking the scheduled variant when a time is set; the dialog is posted
     * by the caller.
     */
    private fun showError() {
        val postAction = if (scheduledTime != null) ScheduledDeliveryFailed else DeliveryFailed
        trackAsync(errorHandler, postAction)
    }

    /**
     * On failure the fields and the stored addresses keep their old values; an address with no
     * description shows as an empty value.
     */
    internal suspend fun updateAddress() {
        when (val result = paymentCardUseCase.getAddresses()) {
            is DomainResult.Success -> {
                val addresses = result.data
                pickupAddress = addresses.pickup
                destinationAddress = addresses.destination

                pickupPoint.value = CommentState(
                    title = StringResolver.getString(this, R.string.delivery_form_pickup_title),
                    value = addresses.pickup?.description ?: "",
                    hint = StringResolver.getString(this, R.string.delivery_form_pickup_input).toTextFieldValue(),
                    onClick = {
                        onEditPickup.invoke()
                    }
                )

                dropoffPoint.value = CommentState(
                    title = StringResolver.getString(this, R.string.delivery_form_destination_title),
                    value = addresses.destination?.description ?: "",
                    hint = StringResolver.getString(this, R.string.delivery_form_destination_input).toTextFieldValue(),
                    onClick = {
                        onEditDelivery.invoke()
                    }
                )
            }
            is DomainResult.Failure -> {}
        }
    }

    /**
     * copy keeps the title, hint and callbacks and replaces only the text.
     */
    private fun setOrderId(value: String) {
        stopPoint.value = stopPoint.value.copy(value = value)
    }

    /**
     * Addresses come first so updateFare sees them, and the payment method is loaded before the
     * fare so the cell that updateFare rebuilds already has it.
     */
    internal suspend fun loadForm(fetchFare: Boolean) {
        updateAddress()
        // The field is built only while it is empty, so a reload does not wipe an order id the
        // user has typed.
        if (stopPoint.value.value.isNullOrEmpty()) {
            stopPoint.value = CommentState(
                title = StringResolver.getString(this, R.string.delivery_form_orderid_title),
                value = "",
                hint = StringResolver.getString(this, R.string.delivery_form_orderid_input).toTextFieldValue(),
                onDismiss = {
                    setOrderId("")
                },
                onTextChanged = {
                    setOrderId(it)
                }
            )
        }
        updateName()
        updatePaymentInfo()
        // Runs in its own coroutine, so loading the stored scheduled time does not hold up the
        // fare step below.
        viewModelScope.launch(Dispatchers.IO) { updateDates() }
        // The fare is only fetched when the flag is true. Otherwise the payment cell is built
        // without fareText.
        if (fetchFare) {
            updateFare()
        }
    }

    internal suspend fun updateFare() {
        // fareText is assigned only inside this block, so if withDestination does not run it, the
        // previous fareText stays. Example: a FIXED estimate whose label resolves to L and whose
        // amount formats to A gives "L A".
        pickupAddress.withDestination(destinationAddress) { _, _ ->
            fareText = when (val result = fareInteractor.getFareEstimate()) {
                is DomainResult.Success -> fareTypeText(result.data) + " " +
                    fareFormatter.format(result.data, fareEstimator.getCurrencySymbol()).text
                is DomainResult.Failure -> null
            }
        }
        // Runs even when the estimate fails, so the cell drops any old fare once fareText is null.
        updateBookingSheet()
    }

    /**
     * The when is an expression with no else branch, so it has to cover every FareType value.
     */
    private fun fareTypeText(fareEstimate: FareEstimate): String =
        when (fareEstimate.type) {
            app.booking.FareType.FIXED -> { StringResolver.getString(this, R.string.delivery_form_fixed_fare) }
            app.booking.FareType.ESTIMATED -> { StringResolver.getString(this, R.string.delivery_form_estimated_fare) }
            app.booking.FareType.RANGE -> { StringResolver.getString(this, R.string.delivery_form_range_fare) }
        }

    /**
     * Fetches the customer name only while the field is empty, so a name the user edited is kept;
     * on failure the field stays as it was.
     */
    private suspend fun updateName() {
        if (extraStopPoint.value.value.isNullOrEmpty()) {
            when (val result = customerNameUseCase.getName()) {
                is DomainResult.Success -> {
                    extraStopPoint.value = CommentState(
                        title = StringResolver.getString(this, R.string.delivery_form_name_title),
                        value = result.data,
                        hint = StringResolver.getString(this, R.string.delivery_form_name_input).toTextFieldValue(),
                        onTextChanged = { updated ->
                            setNameText(updated)
                        },
                        onDismiss = {
                            setNameText("")
                        }
                    )
                }
                is DomainResult.Failure -> {}
            }
        }
    }

    private fun setNameText(value: String) {
        extraStopPoint.value = extraStopPoint.value.copy(value = value)
    }

    /**
     * Does nothing without a payment method. A card opens card editing with its id; any other
     * method goes to onDismiss. Both run on the IO dispatcher.
     */
    private fun onSelectPayment() {
        val paymentMethod = paymentMethod ?: return
        viewModelScope.launch(Dispatchers.IO) {
            if (paymentMethod is DomainCard) {
                onCardSelected(Action.EditCard(paymentMethod.id))
            } else {
                onDismiss()
            }
        }
    }

    /**
     * Picks the cell title: with no method, the select-payment prompt; with a method and fare,
     * fareText; with a method and no fare, the method title, or "" if that is null. The method
     * title moves to the footnote only when fareText and the method are both present.
     */
    private fun updateBookingSheet() {
        val method = paymentMethod

        val infoText = if (method == null) {
            StringResolver.getString(this, R.string.booking_screen_button_selectPaymentMethod)
        } else {
            fareText ?: NameValidatorFactory.title(method, getApplication<Application>(), false) ?: ""
        }

        val selected = paymentMethod
        val priceText = if (fareText != null && selected != null) {
            NameValidatorFactory.title(selected, getApplication<Application>(), false)
        } else {
            null
        }
        bookingSheetData = PaymentMethodItemModel(
            CouponContent(
                type = paymentMethod?.let { NameValidatorFactory.typeLabel(it, getApplication<Application>()) },
                icon = NavigationIcon(StringResolver.paymentMethodIcon(paymentMethod)),
                title = infoText,
                footnote = priceText,
                subtitle = paymentMethod?.let { validatedPaymentMethod ->
                    NameValidatorFactory.subtitle(validatedPaymentMethod, getApplication<Application>())
                },
                onSelect = ::onSelectPayment,
            )
        )

        // postValue is used because this is called from IO coroutines.
        driverInfo.postValue(bookingSheetData)
    }

    /**
     * A fetched method that fails validation is stored as null, so the cell shows the
     * select-payment prompt.
     */
    internal suspend fun updatePaymentInfo() {
        paymentMethod = when (val result = paymentUseCase.getPaymentMethod()) {
            is DomainResult.Success -> {
                val method = result.data
                if (paymentValidator.validate(method) is Validation.Valid) method else null
            }
            is DomainResult.Failure -> null
        }
        updateBookingSheet()
    }

    /**
     * Acts as a toggle: with no time set it asks the order page for the date picker, and with a
     * time set it clears the time and rebuilds the row without a date. The event is set with
     * value, so this has to run on the main thread.
     */
    private fun requestDateSelector() {
        if (scheduledTime == null) {
            deliveryNavigateEvents.value = Event(LoadBookingCoroutine.SelectDate)
        } else {
            viewModelScope.launch(Dispatchers.IO) { updateDates(null) }
        }
    }


    /**
     * Taps that come while a submission is still running are ignored.
     */
    private fun requestDelivery() {
        if (pendingRequest?.isActive == true) {
            return
        }
        pendingRequest = viewModelScope.launch(Dispatchers.IO) {
            submitBooking()
        }
    }

    internal suspend fun submitBooking() {
        bookingDetails.postValue(bookingDetails.value?.copy(isLoading = true))
        // Nulling the job once the request returns, while this coroutine is still running, lets a
        // retry from an error dialog start a new submission.
        val result = bookingRequestUseCase.requestBooking(false).apply { pendingRequest = null }
        when (result) {
            is BookingOutcome.AuthorizationRequired -> {
                // The Finished event is posted before the callback, and the callback runs after
                // resetState.
                deliveryNavigateEvents.postValue(Event(LoadBookingCoroutine.Finished))
                handleAuthorizationRequired(result)
            }
            is BookingOutcome.BookingConfirmed -> {
                deliveryNavigateEvents.postValue(Event(LoadBookingCoroutine.Finished))
                handleRideStarted()
            }
            is BookingOutcome.BookingCountValidationError -> {
                // Date and count validation errors show a dialog whose callbacks retry the booking
                // or change the payment method, and both send failure analytics; the generic Error
                // below shows a similar dialog without analytics.
                navigateEvents.postValue(Event(ErrorDialogFactory.handleBookingError(result.error, { requestDelivery() }, { onSelectPayment() })))
                showError()
            }
            is BookingOutcome.BookingDateValidationError -> {
                navigateEvents.postValue(Event(ErrorDialogFactory.handleBookingError(result.error, { requestDelivery() }, { onSelectPayment() })))
                showError()
            }
            is BookingOutcome.Error -> {
                navigateEvents.postValue(
                    Event(ErrorDialogFactory.bookingErrorDialog(result.error, { requestDelivery() }, { onSelectPayment() }))
                )
            }
            is BookingOutcome.DuplicateBookingError -> {
                // Duplicate bookings and no-driver errors show a plain dialog whose callback does
                // nothing.
                navigateEvents.postValue(Event(ErrorDialogFactory.errorDialog(result.error) {}))
            }
            is BookingOutcome.NoDriverAvailableError -> {
                navigateEvents.postValue(Event(ErrorDialogFactory.errorDialog(result.error) {}))
            }
            is BookingOutcome.PaymentMethodNotAllowedError -> {
                // Calls the cell's onSelect, which is onSelectPayment, to move the user off the
                // refused method; nothing happens if no cell has been built.
                bookingSheetData?.cellModel?.onSelect?.invoke()
                bookingDetails.postValue(bookingDetails.value?.copy(isLoading = false))
            }
            is BookingOutcome.BookingPaymentRequiresActionError -> {
                // Only a card is sent to card editing; other methods just have the button's
                // loading state cleared.
                paymentMethod?.let {
                    if (it is DomainCard) {
                        onCardSelected(Action.EditCard(it.id))
                    }
                }
                bookingDetails.postValue(bookingDetails.value?.copy(isLoading = false))
            }
            is BookingOutcome.Cancelled -> {}
            else -> {
                // Any outcome not matched above shows a generic dialog and sends failure
                // analytics.
                navigateEvents.postValue(Event(UnknownCouponResult()))
                showError()
            }
        }

        // Runs after every branch, the confirmed and cancelled ones too, so the button never stays
        // in loading.
        bookingDetails.postValue(
            bookingDetails.value?.copy(
                isLoading = false
            )
        )
    }

    /** An error dialog of the offer closed: the order page is left. */
    fun onErrorDismissed() = requestDismiss()

    /**
     * Restores the schedule row from the time the delivery use case has stored.
     */
    private suspend fun updateDates() {
        updateDates(deliveryUseCase.getScheduledTime())
    }

    /**
     * Clears the form, then hands the payment method id and the client secret to the authorization
     * callback.
     */
    private fun handleAuthorizationRequired(result: BookingOutcome.AuthorizationRequired) {
        resetState()
        onPaymentCompleted(
            result.paymentMethodId,
            result.authorizationClientSecret
        )
    }

    /**
     * resetState leaves scheduledTime alone, so choosing the analytics event after it still
     * reflects the booking.
     */
    private suspend fun handleRideStarted() {
        resetState()
        val postAction = if (scheduledTime != null) ScheduledDeliveryBooked else DeliveryBooked

        trackAsync(
            errorHandler,
            postAction
        )
        onBookingRequired()
    }

    /**
     * Leaves the order id, name, scheduledTime, the schedule row and pendingRequest untouched;
     * only addresses, payment, fare and the cell are cleared.
     */
    fun resetState() {
        bookingSheetData = null
        pickupAddress = null
        destinationAddress = null
        paymentMethod = null
        fareText = null
        pickupPoint = mutableStateOf(CommentState())
        dropoffPoint = mutableStateOf(CommentState())
        driverInfo.postValue(null)
    }

}
