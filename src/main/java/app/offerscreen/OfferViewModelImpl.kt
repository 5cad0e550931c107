/*
 * Drives the offer sheet of a ride booking: it loads the fleets, the chosen offer and the payment
 * method in coroutines, and turns them into LiveData for the offer card, the fleet chooser, the
 * promo, prebook and notes buttons, the info banner and the book button. Each load reports a
 * status into its own LiveData, and refreshEvent combines the three into one view state.
 * fetchFleets stores fleetsResponse; onFleetsLoaded then works on whatever response was stored
 * last, picking a fleet, caching offer states, choosing the default offer and building the card. A
 * booking goes through sendBookingRequest, which starts submitBooking once per bookingJob.
 * submitBooking first hands control to the custom-fields, flight or confirmation steps, whose
 * callbacks send the request again; it then maps each BookingOutcome to a dialog, a navigation
 * callback or resetBookingState.
 */
package app.offerscreen

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.actions.AddCardAction
import app.actions.AddressFieldChangedAction
import app.actions.AuthorizationRequiredAction
import app.actions.CardSelectedAction
import app.actions.DismissAction
import app.actions.DismissRequestedAction
import app.actions.EditFareAction
import app.actions.FleetSelectedAction
import app.actions.NotesClickAction
import app.actions.PrebookClickAction
import app.actions.PromoCodeClickAction
import app.actions.RefreshRequestedAction
import app.address.AddressUseCase
import app.address.AddressUseCaseImpl
import tracking.EventTracker
import tracking.EventTrackerImpl
import app.booking.outcome.BookingOutcome
import app.bookingconfirmation.ConfirmBookingUseCase
import app.bookingconfirmation.ConfirmBookingUseCaseImpl
import app.bookingprompt.RequiresBookingConfirmationUseCase
import app.bookingsettings.BookingSettingsUseCase
import app.bookingsettings.BookingSettingsUseCaseImpl
import ff.ConfigurationRepository
import app.dialog.ActiveBookingDialog
import app.dialog.ConfirmationDialog
import model.DialogModel
import app.dialog.GenericErrorDialog
import app.dialog.NoFleetsDialog
import app.dismiss.DismissUseCase
import app.dismiss.DismissUseCaseImpl
import app.errors.bookingErrorDialog
import app.errors.errorDialogOf
import app.errors.handleBookingError
import event.Event
import app.events.NoFleetsDialogConfirmed
import app.events.OfferScreenRefreshed
import app.events.OffersLoaded
import app.events.PartnerFleetShown
import app.events.SurgePricingShown
import app.fareformat.FareFormatter
import app.fareformat.FareFormatterImpl
import app.fleet.DomainBookingAddresses
import app.fleet.DomainFareInfo
import app.fleet.DomainFleet
import app.fleet.DomainOffer
import app.fleet.FleetType
import app.fleet.FleetsResponse
import app.fleets.FetchFleetsUseCase
import app.fleets.FetchFleetsUseCaseImpl
import app.fleetsresult.FleetsResult
import app.formatters.DateTimeFormatter
import app.formatters.DateTimeFormatterImpl
import app.formatters.PercentFormatter
import app.formatters.PercentFormatterImpl
import app.formatters.PriceFormatter
import app.formatters.PriceFormatterImpl
import coupons.CouponContent
import toolbar.NavigationIcon
import coupons.Coupon
import app.navigation.PaymentRoute
import app.offerformat.discountLabel
import app.offerformat.formatFare
import app.offeritems.OfferItemModel
import app.offeritems.PromoOption
import app.offerselection.SelectOfferUseCase
import app.offerselection.SelectOfferUseCaseImpl
import app.paymentdisplay.accessibilityLabel
import app.paymentdisplay.descriptionText
import app.paymentdisplay.detailText
import app.paymentdisplay.displayName
import app.paymentinstrument.DomainPaymentInstrument
import app.paymentmethod.PaymentMethodUseCase
import app.paymentmethod.PaymentMethodUseCaseImpl
import app.paymentmethods.PaymentMethodItemModel
import app.paymentvalidation.ValidatePaymentMethodUseCase
import app.paymentvalidation.ValidatePaymentMethodUseCaseImpl
import app.pickup.PickupAddressUseCase
import app.pickup.PickupAddressUseCaseImpl
import app.promo.IsPromoCodeEnabledUseCase
import app.promorepository.PromoRepository
import app.result.CompletableResult
import app.result.DataResult
import app.session.SessionUseCase
import app.session.SessionUseCaseImpl
import app.tariff.TariffUseCase
import app.tariff.TariffUseCaseImpl
import app.trip.TripRepository
import app.trip.TripRepositoryImpl
import sheet.SheetState
import model.VehicleType
import app.usecase.ResultUseCase
import app.usecase.UseCase
import app.user.UserRepository
import app.user.UserRepositoryImpl
import app.util.ErrorDisplayMode
import app.util.HideBottomSheet
import app.util.fareEstimateLabel
import strings.getString
import app.util.paymentMethodIcon
import com.belronex.core.presentation.AddressFieldType as FieldType
import app.util.seatsLabel
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackEvent
import com.belronex.unitedtaxis.R
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import search.ActionButton
import search.ApplyButtonState
import search.InfoMessage
import search.InfoMessageType
import search.SelectionIndicator

/**
 * The constructor takes concrete implementations and action objects. The class body narrows each
 * one to its interface or function type, so the rest of the class calls them only through those
 * types. The last four parameters default to a check that answers false and to a no-op, so those
 * booking steps never trigger unless the caller supplies them.
 */
class OfferViewModelImpl(
    application: Application,
    selectOfferUseCase: SelectOfferUseCaseImpl,
    dismissUseCase: DismissUseCaseImpl,
    fetchFleetsUseCase: FetchFleetsUseCaseImpl,
    paymentMethodUseCase: PaymentMethodUseCaseImpl,
    validatePaymentMethodUseCase: ValidatePaymentMethodUseCaseImpl,
    addressUseCase: AddressUseCaseImpl,
    tariffUseCase: TariffUseCaseImpl,
    userRepository: UserRepositoryImpl,
    tripRepository: TripRepositoryImpl,
    sessionUseCase: SessionUseCaseImpl,
    confirmBookingUseCase: ConfirmBookingUseCaseImpl,
    analytics: EventTrackerImpl,
    private val configurationRepository: ConfigurationRepository,
    isPromoCodeEnabledUseCase: IsPromoCodeEnabledUseCase,
    requiresBookingConfirmationUseCase: RequiresBookingConfirmationUseCase,
    pickupAddressUseCase: PickupAddressUseCaseImpl,
    fareFormatter: FareFormatterImpl,
    dateFormatter: DateTimeFormatterImpl,
    percentFormatter: PercentFormatterImpl,
    priceFormatter: PriceFormatterImpl,
    promoRepository: PromoRepository,
    bookingSettingsUseCase: BookingSettingsUseCaseImpl,
    onAddressFieldChanged: AddressFieldChangedAction,
    onPromoCodeClick: PromoCodeClickAction,
    onDismissRequested: DismissRequestedAction,
    onPrebookClick: PrebookClickAction,
    onAuthorizationRequired: AuthorizationRequiredAction,
    onRefreshRequested: RefreshRequestedAction,
    onEditFare: EditFareAction,
    onAddCardClick: AddCardAction,
    onFleetSelected: FleetSelectedAction,
    onCardSelectedEvent: CardSelectedAction,
    onNotesClick: NotesClickAction,
    onDismiss: DismissAction,
    private val customFieldsRequired: suspend () -> Boolean = { false },
    private val onCustomFields: () -> Unit = {},
    private val flightInfoRequired: suspend () -> Boolean = { false },
    private val onCaltaRix: () -> Unit = {},
) : BaseViewModel(application), OfferViewModel {

    // Each dependency is stored under its interface type. Calls below go through these fields, not
    // through the constructor parameters of the same name.
    private val selectOfferUseCase: SelectOfferUseCase = selectOfferUseCase
    internal val dismissUseCase: DismissUseCase = dismissUseCase
    private val fetchFleetsUseCase: FetchFleetsUseCase = fetchFleetsUseCase
    private val paymentMethodUseCase: PaymentMethodUseCase = paymentMethodUseCase
    private val validatePaymentMethodUseCase: ValidatePaymentMethodUseCase = validatePaymentMethodUseCase
    private val addressUseCase: AddressUseCase = addressUseCase
    private val tariffUseCase: TariffUseCase = tariffUseCase
    internal val userRepository: UserRepository = userRepository
    private val tripRepository: TripRepository = tripRepository
    private val sessionUseCase: SessionUseCase = sessionUseCase
    private val confirmBookingUseCase: ConfirmBookingUseCase = confirmBookingUseCase
    internal val analytics: EventTracker = analytics
    private val isPromoCodeEnabledUseCase: ResultUseCase<Boolean> = isPromoCodeEnabledUseCase
    private val requiresBookingConfirmationUseCase: UseCase<Boolean> = requiresBookingConfirmationUseCase
    private val pickupAddressUseCase: PickupAddressUseCase = pickupAddressUseCase
    private val fareFormatter: FareFormatter = fareFormatter
    private val dateFormatter: DateTimeFormatter = dateFormatter
    private val percentFormatter: PercentFormatter = percentFormatter
    private val priceFormatter: PriceFormatter = priceFormatter
    private val promoRepository: UseCase<Boolean> = promoRepository
    private val bookingSettingsUseCase: BookingSettingsUseCase = bookingSettingsUseCase
    // The action objects are stored as plain function types, so each one is invoked like a lambda.
    // Some are suspend functions and can only be called from a coroutine.
    internal val onAddressFieldChanged: suspend (AddressFieldType, Boolean) -> Unit = onAddressFieldChanged
    private val onPromoCodeClick: () -> Unit = onPromoCodeClick
    private val onDismissRequested: () -> Unit = onDismissRequested
    private val onPrebookClick: () -> Unit = onPrebookClick
    private val onAuthorizationRequired: (String, String?) -> Unit = onAuthorizationRequired
    private val onRefreshRequested: suspend () -> Unit = onRefreshRequested
    private val onEditFare: () -> Unit = onEditFare
    private val onAddCardClick: () -> Unit = onAddCardClick
    private val onFleetSelected: (String) -> Unit = onFleetSelected
    private val onCardSelectedEvent: (PaymentRoute.CardDetails) -> Unit = onCardSelectedEvent
    private val onNotesClick: () -> Unit = onNotesClick
    private val onDismiss: suspend () -> Unit = onDismiss

    // Passed into confirmBookingUseCase. It is cleared whenever a submission ends or stops for a
    // step, a dialog or a confirmation.
    private var isBookingInProgress = false
    // The fleet's custom fields are asked once per booking flow, before the booking goes.
    private var customFieldsGiven = false
    // Non-null while a submission coroutine is in progress. sendBookingRequest launches a new one
    // only when this is null, which is why every branch that waits for the user clears it.
    // submitBooking also reads it after the booking call to decide whether to act on the outcome.
    private var bookingJob: Job? = null

    // Set only when a fetch returns at least one fleet. The resets clear it, and then
    // buildFleetOptions yields null and selectFleet finds nothing.
    private var fleetsResponse: FleetsResponse? = null
    internal var selectedFleet: DomainFleet? = null

    // selectedOffer is the offer object picked by selectDefaultOffer. selectedOfferId is the id
    // last returned by selectOfferUseCase. preselectedOfferId wins first place when a default
    // offer is picked. The three can disagree for a while because the id refresh runs
    // asynchronously.
    internal var selectedOffer: DomainOffer? = null
    private var selectedPaymentMethod: DomainPaymentInstrument? = null

    internal var selectedOfferId: String? = null

    // Dropped in onFleetsLoaded when it differs from selectedOfferId. requestDismiss and
    // resetFleetViewModelData also drop it.
    internal var preselectedOfferId: String? = null

    private var prebookTime: ZonedDateTime? = null

    // Used for the discount label. selectFleet drops it whenever its fleetId differs from the
    // newly selected fleet's id.
    private var appliedPromo: Coupon? = null
    // The pickup and destination seen by the last canFetchFleets call. Fleets are fetched again
    // only when one of them changes.
    private var lastAddress: DomainBookingAddresses? = null
    // Set when no fleet serves the address. While set, canFetchFleets answers true even for an
    // unchanged address, so the retry can fetch again.
    private var isFleetUnavailable = false
    // One-shot guard for ensureInitialized. resetBookingState clears it, so the next
    // ensureInitialized reloads everything.
    private var isInitialized = false

    // Set when the user deletes the partner fleet banner. It stays set until resetBookingState, so
    // the banner does not come back for the same flow.
    private var isPartnerFleetMessageShown = false
    // Makes the booking confirmation dialog show at most once per flow. When the user confirms,
    // submitBooking runs again and skips the dialog.
    private var isAuthPrompted = false

    // Collects the jobs started by launchOfferUpdates.
    private val pendingBookingJobs = mutableListOf<Job>()

    // Set to HIDDEN when no fleets serve the address, together with a hide event for the sheet.
    var sizeMode: SheetState = SheetState.WRAP

    // Keyed by offer object and insertion-ordered. Putting an equal key again replaces the value
    // but keeps its place. A refreshed offer that is not equal to the cached one gets a new entry
    // at the end, which updateSelectedOffers finds with lastOrNull.
    private val offerViewStates = mutableMapOf<DomainOffer, OfferViewState>()
    // Emptied and refilled by updateSelectedOffers with at most one entry: the selected offer, or
    // else the fleet's first offer.
    private val selectedOfferStates = mutableMapOf<DomainOffer, OfferViewState>()

    // Private backing LiveData. The overriding properties further down expose them to the screen.
    private val fleetOptions = MutableLiveData<List<PromoOption>?>()
    private val selectedOfferItem = MutableLiveData<OfferItemModel?>()
    private val paymentMethodData = MutableLiveData<PaymentMethodItemModel>()
    private val infoMessage = MutableLiveData<InfoMessage?>()

    init {
        paymentMethodData.map { selectedPaymentMethod != null }
    }

    // Posted each time updateSelectedOfferItem builds a non-null offer card.
    val navigateToBookingEvent = MutableLiveData<Event<OfferLoaded>>()
    // Many places post a copy of the current value with a new isLoading. A copy of a null value is
    // null, so the loading flag has no effect until applyPrebookTime has posted a first state.
    // Also, value returns the last value delivered on the main thread; a post that is still
    // pending is not seen by the copy.
    val confirmButtonState = MutableLiveData<ApplyButtonState?>()
    // Fired together with sizeMode = HIDDEN when no fleets serve the address.
    val showSheetEvent = MutableLiveData<Event<HideBottomSheet>>()

    // Inputs to the three button mediators below. Each button needs one flag to be visible and
    // another to be shown as selected.
    private val isPromoAvailable = MutableLiveData<Boolean>()
    private val isPrebookSelected = MutableLiveData<Boolean>()
    internal val hasNotes = MutableLiveData<Boolean>()
    private val isPromoEligible = MutableLiveData<Boolean>()
    private val isPrebookEligible = MutableLiveData<Boolean>()
    private val isNotesAvailable = MutableLiveData<Boolean>()

    // Visible when the promo code feature is enabled (isPromoEligible). isPromoAvailable drives
    // only the selection mark.
    private val promoOfferItem = MediatorLiveData<ActionButton?>().apply {
        addSource(isPromoAvailable) { updatePromoOffer() }
        addSource(isPromoEligible) { updatePromoOffer() }
    }
    // Visible when prebooking is enabled. Marked selected while a prebook time is set, see
    // applyPrebookTime.
    private val prebookOfferItem = MediatorLiveData<ActionButton?>().apply {
        addSource(isPrebookSelected) { updatePrebookOffer() }
        addSource(isPrebookEligible) { updatePrebookOffer() }
    }
    // Visible when isNotesAvailable is true, which ensureInitialized sets. Marked selected by
    // hasNotes.
    private val notesOfferItem = MediatorLiveData<ActionButton?>().apply {
        addSource(hasNotes) { updateNotesOffer() }
        addSource(isNotesAvailable) { updateNotesOffer() }
    }
    // Rebuilt whenever any of the three buttons changes. Because each mediator uses postValue, a
    // change in a flag reaches this list one main-loop pass after the button itself is rebuilt.
    private val offerItems = MediatorLiveData<List<ActionButton>>().apply {
        addSource(promoOfferItem) { updateOfferItems() }
        addSource(prebookOfferItem) { updateOfferItems() }
        addSource(notesOfferItem) { updateOfferItems() }
    }

    // Loading status values: 0 = loaded, 1 = failed, 2 = loading
    private val fleetsLoadingStatus = MutableLiveData<Int>().apply { value = 2 }
    private val paymentLoadingStatus = MutableLiveData<Int>().apply { value = 2 }
    private val offerLoadingStatus = MutableLiveData<Int>().apply { value = 2 }
    // Its callbacks pass the combined status to updateViewState; it never posts a value of its
    // own. MediatorLiveData watches its sources only while it has an active observer, so the
    // combined state updates only while the screen observes refreshEvent.
    val refreshEvent = MediatorLiveData<Unit>().apply {
        addSource(offerLoadingStatus) { updateLoadingStatus() }
        addSource(fleetsLoadingStatus) { updateLoadingStatus() }
        addSource(paymentLoadingStatus) { updateLoadingStatus() }
    }
    // Non-null while a changed fare waits for the user's answer. Its dismiss callback posts null
    // again.
    val fareInfoEvent = MutableLiveData<DomainFareInfo?>(null)

    private var currencyCode = ""

    // Asks selectOfferUseCase for the offer matching the current id. The id may be null, and the
    // returned offer's id may differ from the one asked for; on success it replaces
    // selectedOfferId. On failure the old id is kept, the offer status becomes failed and the
    // method returns null.
    internal suspend fun refreshSelectedOffer(): String? {
        offerLoadingStatus.postValue(2)
        val result = selectOfferUseCase(selectedOfferId)
        return if (result is DataResult.Success) {
            selectedOfferId = result.value.id
            offerLoadingStatus.postValue(0)
            selectedOfferId
        } else {
            offerLoadingStatus.postValue(1)
            null
        }
    }

    // The payment method is kept only when validation succeeds. A failed lookup or a failed check
    // leaves null, and the card then asks the user to pick a method.
    internal suspend fun fetchPaymentMethod() {
        val paymentMethod = when (val result = paymentMethodUseCase()) {
            is DataResult.Success -> {
                if (validatePaymentMethodUseCase(result.value) is CompletableResult.Success) {
                    result.value
                } else {
                    null
                }
            }
            is DataResult.Failure -> null
        }
        selectedPaymentMethod = paymentMethod
        // Reported as loaded even when no method is kept, so a missing method never turns the
        // screen into the failed state.
        paymentLoadingStatus.postValue(0)
        val item = buildPaymentMethod()
        paymentMethodData.postValue(item)
    }

    // Runs inside bookingJob on the IO dispatcher. So the step callbacks, the dialogs' posts and
    // the navigation callbacks below are invoked from that background thread.
    private suspend fun submitBooking() {
        // The custom fields the fleet requires, then an airport pickup's flight, are asked before the booking goes; their
        // hand-backs (launchBookingOptions, onCaltaRixSubmitted) send it again.
        val step = when {
            // Short-circuit: once the custom fields were given this flow, customFieldsRequired is
            // not even called. flightInfoRequired is asked on every pass, so the booking goes
            // ahead only once it answers false.
            !customFieldsGiven && customFieldsRequired() -> onCustomFields
            flightInfoRequired() -> onCaltaRix
            else -> null
        }
        // The step callback takes over. bookingJob is cleared first so that its hand-back's
        // sendBookingRequest can start a fresh job; otherwise sendBookingRequest would see a job
        // and do nothing.
        if (step != null) {
            bookingJob = null
            isBookingInProgress = false
            confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
            step()
            return
        }
        // A failed lookup books without asking. On success, the dialog is needed only if the use
        // case says so and it has not been shown in this flow yet.
        val requiresConfirmation = when (val result = requiresBookingConfirmationUseCase()) {
            is DataResult.Success -> {
                confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
                result.value && !isAuthPrompted
            }
            is DataResult.Failure -> false
        }
        if (requiresConfirmation) {
            // Marked before the dialog is posted. When the user confirms, sendBookingRequest runs
            // submitBooking again, and that pass goes straight to the booking. So the sequence is:
            // first tap shows the dialog, confirm books.
            isAuthPrompted = true
            dialogEvents.postValue(
                Event(
                    ConfirmationDialog(
                        { sendBookingRequest() },
                        { },
                        { },
                    )
                )
            )
            // Cleared so that the dialog's confirm callback can launch a new job.
            bookingJob = null
            isBookingInProgress = false
            return
        }
        confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = true))
        val booking = confirmBookingUseCase(isBookingInProgress)
        // The outcome is handled only while bookingJob is set and not cancelled. requestDismiss
        // cancels the job and resetBookingState sets it to null, and null == false is false. So a
        // booking that returns after a dismiss is ignored.
        if (bookingJob?.isCancelled == false) {
            // Most error outcomes go to handleBookingError with two callbacks. The first posts the
            // dialog through postBookingEvent, which also clears loading and bookingJob. The
            // second is resetBookingState. PromoCodeInvalid builds its dialog with the DEFAULT
            // display mode; Cancelled does nothing; any outcome not listed gets the generic error
            // dialog.
            when (booking) {
                is BookingOutcome.AuthorizationRequired -> {
                    // Cleared before handing off to authorization, so the flow can submit again
                    // afterwards.
                    bookingJob = null
                    confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
                    onAuthorizationRequired(booking.authorizationClientSecret, booking.paymentMethodId)
                }

                is BookingOutcome.BookingConfirmed -> {
                    resetBookingState()
                    resetBookingState()
                    // onDismiss runs in its own coroutine rather than in bookingJob, so clearing
                    // or cancelling bookingJob later does not stop it.
                    viewModelScope.launch(Dispatchers.IO) {
                        onDismiss()
                    }
                }

                is BookingOutcome.PaymentError -> handleBookingError(
                    booking.error,
                    { dialog -> postBookingEvent(Event(dialog)) },
                    { resetBookingState() },
                )

                is BookingOutcome.CardDeclined -> handleBookingError(
                    booking.error,
                    { dialog -> postBookingEvent(Event(dialog)) },
                    { resetBookingState() },
                )

                is BookingOutcome.NoPaymentMethod -> {
                    // No payment method: control goes back through onDismissRequested, and the
                    // button stops loading.
                    onDismissRequested()
                    confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
                }

                is BookingOutcome.EditFareRequired -> {
                    onEditFare()
                    confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
                }

                is BookingOutcome.AddCardRequired -> {
                    onAddCardClick()
                    confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
                }

                is BookingOutcome.CardVerificationRequired -> {
                    // Only a card instrument is routed to its details screen. Any other instrument
                    // type, or none, just clears the button's loading state.
                    val paymentMethod = selectedPaymentMethod
                    if (paymentMethod != null && paymentMethod is DomainCard) {
                        onCardSelectedEvent(PaymentRoute.CardDetails(paymentMethod.id))
                    }
                    confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
                }

                is BookingOutcome.ActiveBookingExists -> {
                    // An existing booking blocks this one: the user is told, and the loading state
                    // is cleared.
                    dialogEvents.postValue(Event(ActiveBookingDialog))
                    confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
                }

                is BookingOutcome.BookingRejected -> handleBookingError(
                    booking.error,
                    { dialog -> postBookingEvent(Event(dialog)) },
                    { resetBookingState() },
                )

                is BookingOutcome.InvalidPickup -> handleBookingError(
                    booking.error,
                    { dialog -> postBookingEvent(Event(dialog)) },
                    { resetBookingState() },
                )

                is BookingOutcome.InvalidDestination -> handleBookingError(
                    booking.error,
                    { dialog -> postBookingEvent(Event(dialog)) },
                    { resetBookingState() },
                )

                is BookingOutcome.FleetUnavailable -> handleBookingError(
                    booking.error,
                    { dialog -> postBookingEvent(Event(dialog)) },
                    { resetBookingState() },
                )

                is BookingOutcome.FareChanged -> {
                    // Accepting the new fare sends the booking again. That works because the end
                    // of this method has cleared bookingJob by the time the user answers.
                    // Declining only removes the fare prompt.
                    fareInfoEvent.postValue(
                        DomainFareInfo(
                            booking.fare,
                            { sendBookingRequest() },
                            { fareInfoEvent.postValue(null) },
                        )
                    )
                }

                is BookingOutcome.ServiceUnavailable -> handleBookingError(
                    booking.error,
                    { dialog -> postBookingEvent(Event(dialog)) },
                    { resetBookingState() },
                )

                is BookingOutcome.PromoCodeInvalid -> postBookingEvent(
                    Event(bookingErrorDialog(booking.error, { resetBookingState() }, ErrorDisplayMode.DEFAULT))
                )

                is BookingOutcome.PrebookUnavailable -> handleBookingError(
                    booking.error,
                    { dialog -> postBookingEvent(Event(dialog)) },
                    { resetBookingState() },
                )

                is BookingOutcome.Cancelled -> Unit

                else -> {
                    // Any outcome without its own branch ends in the generic error dialog.
                    dialogEvents.postValue(Event(GenericErrorDialog()))
                    confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
                }
            }
        }
        // Reached after any outcome is handled or skipped, so the next tap can start a new
        // submission.
        bookingJob = null
        isBookingInProgress = false
    }

    // Both branches post a new button state with the same booking action. A set time shows the
    // prebook wording with the formatted time as subtitle and marks the prebook button selected. A
    // null time shows the plain book wording and unmarks it.
    private fun applyPrebookTime(dateTime: ZonedDateTime?) {
        prebookTime = dateTime
        dateTime?.let {
            confirmButtonState.postValue(
                ApplyButtonState(
                    text = getString(R.string.booking_screen_button_book_prebook_state),
                    subtitle = dateFormatter.format(it),
                    onClick = { sendBookingRequest() },
                )
            )
            isPrebookSelected.postValue(true)
        } ?: run {
            confirmButtonState.postValue(
                ApplyButtonState(
                    text = getString(R.string.booking_screen_button_bookRide),
                    onClick = { sendBookingRequest() },
                )
            )
            isPrebookSelected.postValue(false)
        }
    }

    // Combines the three load statuses in priority order. All loaded gives 0; otherwise any
    // failure gives 1, even while others are still loading; otherwise any loading gives 2.
    // Example: fleets 0, offer 1, payment 2 gives 1.
    private fun updateLoadingStatus() {
        if (fleetsLoadingStatus.value == 0 && offerLoadingStatus.value == 0 && paymentLoadingStatus.value == 0) {
            updateViewState(0)
            return
        }
        if (fleetsLoadingStatus.value == 1 || offerLoadingStatus.value == 1 || paymentLoadingStatus.value == 1) {
            updateViewState(1)
        } else if (fleetsLoadingStatus.value == 2 || offerLoadingStatus.value == 2 || paymentLoadingStatus.value == 2) {
            updateViewState(2)
        }
    }

    // Rebuilds the notes button from the current visibility and selection flags. A tap opens the
    // notes through onNotesClick.
    private fun updateNotesOffer() {
        notesOfferItem.postValue(
            createOfferItem(
                isNotesAvailable.value,
                hasNotes.value,
                getString(R.string.booking_screen_button_notes),
                R.drawable.ic_note
            ) {
                onNotesClick()
            }
        )
    }

    // The buttons always keep the order promo, prebook, notes. Hidden buttons are null and are
    // left out.
    private fun updateOfferItems() {
        val items = listOf(
            promoOfferItem.value,
            prebookOfferItem.value,
            notesOfferItem.value,
        )
        offerItems.postValue(items.filterNotNull())
    }

    // Rebuilds the prebook button from the prebook flags. A tap goes to onPrebookClick.
    private fun updatePrebookOffer() {
        prebookOfferItem.postValue(
            createOfferItem(
                isPrebookEligible.value,
                isPrebookSelected.value,
                getString(R.string.pre_booking_offer_screen_cta_label),
                R.drawable.ic_calendar
            ) {
                onPrebookClick()
            }
        )
    }

    // A failed lookup counts as not eligible, which hides the promo button.
    internal suspend fun loadPromoEligibility() {
        val eligible = when (val result = isPromoCodeEnabledUseCase()) {
            is DataResult.Success -> result.value
            is DataResult.Failure -> false
        }
        isPromoEligible.postValue(eligible)
    }

    // Rebuilds the promo button from the promo flags. A tap goes to onPromoCodeClick.
    private fun updatePromoOffer() {
        promoOfferItem.postValue(
            createOfferItem(
                isPromoEligible.value,
                isPromoAvailable.value,
                getString(R.string.promo_code_offer_button_title),
                R.drawable.ic_tag
            ) {
                onPromoCodeClick()
            }
        )
    }

    // Feeds the prebook button's visibility from the configuration flag.
    internal suspend fun loadPrebookEligibility() {
        isPrebookEligible.postValue(configurationRepository.isPrebookingEnabled())
    }

    // Builds an error dialog for the message; its callback resets the booking flow.
    private fun errorDialog(message: String): DialogModel =
        errorDialogOf(message, getApplication<Application>(), null) { resetBookingState() }

    // A button exists only when isVisible is exactly true. A flag that was never posted is null
    // and hides the button. A null selection flag shows the button unselected.
    private fun createOfferItem(
        isVisible: Boolean?,
        isSelected: Boolean?,
        label: String,
        iconRes: Int,
        onClick: () -> Unit
    ): ActionButton? = if (isVisible == true) {
        ActionButton(
            iconRes,
            label,
            SelectionIndicator(isSelected ?: false),
            onClick
        )
    } else {
        null
    }

    // Order matters here. The job is cancelled first; then resetBookingState sets bookingJob to
    // null, so a booking call that still returns is ignored. After that, dismissUseCase(null) and
    // onDismiss run one after the other on IO.
    override fun requestDismiss() {
        bookingJob?.cancel()
        preselectedOfferId = null
        resetBookingState()
        viewModelScope.launch(Dispatchers.IO) {
            dismissUseCase(null)
            onDismiss()
        }
    }

    // Has a side effect: it stores the new addresses even when the caller then fetches nothing, so
    // a second call with the same address answers false. Example: after a reset lastAddress is
    // null, so any readable address counts as changed. A failed address lookup stores null.
    private suspend fun canFetchFleets(): Boolean {
        val addresses = when (val result = pickupAddressUseCase()) {
            is DataResult.Success -> result.value
            is DataResult.Failure -> null
        }
        val hasChanged = addresses?.pickup != lastAddress?.pickup ||
            addresses?.destination != lastAddress?.destination
        lastAddress = addresses
        return hasChanged || isFleetUnavailable
    }

    // Clears the state of one booking flow and clears loading on the button. It keeps
    // selectedOfferId, preselectedOfferId, selectedPaymentMethod and prebookTime. Clearing
    // isInitialized and lastAddress means the next ensureInitialized reloads and fetches fleets
    // again.
    private fun resetBookingState() {
        selectedFleet = null
        selectedOffer = null
        fleetsResponse = null
        isPartnerFleetMessageShown = false
        isFleetUnavailable = false
        isInitialized = false
        appliedPromo = null
        lastAddress = null
        bookingJob = null
        isAuthPrompted = false
        customFieldsGiven = false
        confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
    }

    // Picks the selected fleet's offer in this order: the preselected id, then the current offer's
    // id, then selectedOfferId, then the first offer. Example: offers a and b with preselected b
    // gives b; with no id matching, it gives a. With no fleet selected the result is null.
    private fun selectDefaultOffer() {
        selectedOffer = selectedFleet?.offers?.firstOrNull { it.id == preselectedOfferId }
            ?: selectedFleet?.offers?.firstOrNull { it.id == selectedOffer?.id }
            ?: selectedFleet?.offers?.firstOrNull { it.id == selectedOfferId }
            ?: selectedFleet?.offers?.getOrNull(0)

        // The refresh uses selectedOfferId, not the offer just picked. The completion handler runs
        // whether the refresh succeeded, failed or was cancelled; it then reloads promo
        // eligibility and logs OffersLoaded.
        viewModelScope.launch(Dispatchers.IO) {
            refreshSelectedOffer()
        }.invokeOnCompletion {
            viewModelScope.launch(Dispatchers.IO) {
                loadPromoEligibility()
            }
            trackEvent(analytics, OffersLoaded)
        }
    }

    // The fleet is the first one whose offers contain selectedOfferId. If no fleet has that id,
    // fleetId is null and nothing gets selected: no fleet, no cached states, no default offer, and
    // an empty offer card.
    fun onFleetsLoaded() {
        val fleetId = fleetsResponse?.fleets?.firstOrNull { fleet ->
            fleet.offers.firstOrNull { it.id == selectedOfferId } != null
        }?.id
        fleetOptions.postValue(buildFleetOptions(fleetId))
        selectFleet(fleetId)
        cacheOfferStates()
        // A preselection survives only when it matches selectedOfferId. Otherwise it is dropped
        // before the default offer is chosen.
        val preselectedId = preselectedOfferId
        if (preselectedId != null && preselectedId != selectedOfferId) {
            preselectedOfferId = null
        }
        // selectDefaultOffer refreshes the id asynchronously, so updateSelectedOffers below still
        // sees the id from before that refresh.
        selectDefaultOffer()
        updateSelectedOffers()
    }

    // Starts one main-thread coroutine per selected state, of which there is at most one. Each
    // coroutine rebuilds the offer card again after the caller's direct call.
    private fun launchOfferUpdates() {
        for (entry in selectedOfferStates.entries) {
            val job = viewModelScope.launch(Dispatchers.Main) {
                updateSelectedOfferItem()
            }
            pendingBookingJobs.add(job)
        }
    }

    // The offer page starts two loads that each ask for the fleets: the second waits for the first's answer.
    private val fleetsLock = Mutex()

    // Runs under fleetsLock. It returns at once unless forced, the address changed, or fleets were
    // unavailable. Note that canFetchFleets records the address even when this returns early.
    internal suspend fun fetchFleets(force: Boolean): Unit = fleetsLock.withLock {
        if (!canFetchFleets() && !force) return@withLock
        infoMessage.postValue(null)
        isFleetUnavailable = false
        fleetsLoadingStatus.postValue(2)
        // A success always clears the previous fleet and offer selection first. It counts as
        // loaded only with at least one fleet; an empty list counts as failed.
        when (val result = fetchFleetsUseCase()) {
            is FleetsResult.Success -> {
                resetFleetViewModelData()
                if (result.response.fleets.isNotEmpty()) {
                    fleetsResponse = result.response
                    fleetsLoadingStatus.postValue(0)
                } else {
                    fleetsLoadingStatus.postValue(1)
                }
            }

            is FleetsResult.NoFleetsToAddress -> {
                // The sheet is hidden and the user gets the no-fleets dialog. The status still
                // becomes loaded, so the screen does not show the failure state.
                isFleetUnavailable = true
                sizeMode = SheetState.HIDDEN
                showSheetEvent.postValue(Event(HideBottomSheet))
                dialogEvents.postValue(
                    Event(
                        NoFleetsDialog(
                            { trackEvent(analytics, NoFleetsDialogConfirmed) },
                            {
                                // The retry forces a fetch in a new coroutine, which waits for
                                // fleetsLock like any other caller. The isFleetUnavailable flag
                                // also lets an unforced fetch through.
                                viewModelScope.launch(Dispatchers.IO) {
                                    fetchFleets(true)
                                }
                            },
                        )
                    )
                )
                // Reported as loaded, not failed, even though no fleets serve the address.
                fleetsLoadingStatus.postValue(0)
            }

            is FleetsResult.Failure -> {
                // A failed fetch clears the previous selection, so the card and fleet chooser do
                // not keep stale data.
                resetFleetViewModelData()
                fleetsLoadingStatus.postValue(1)
            }

            else -> Unit
        }
    }

    // With no instrument, the title asks the user to select one; a missing display name falls back
    // to an empty title. Subtitle, footnote and accessibility text are null when there is no
    // instrument. Tapping the item always goes to onAddCardClick.
    private fun buildPaymentMethod(): PaymentMethodItemModel {
        val instrument = selectedPaymentMethod
        val label = if (instrument == null) {
            getString(R.string.booking_screen_button_selectPaymentMethod)
        } else {
            instrument.displayName(getApplication<Application>()) ?: ""
        }
        val subtitle = selectedPaymentMethod?.descriptionText(getApplication<Application>())
        val iconRes = paymentMethodIcon(selectedPaymentMethod)
        val icon = NavigationIcon(iconRes)
        val detail = selectedPaymentMethod?.detailText(getApplication<Application>())
        val accessibilityText = selectedPaymentMethod?.accessibilityLabel(getApplication<Application>())
        return PaymentMethodItemModel(
            CouponContent(
                title = label,
                subtitle = subtitle,
                footnote = detail,
                icon = icon,
                onSelect = { onAddCardClick() },
                type = accessibilityText,
            )
        )
    }

    // Used by the booking error paths: clears loading and bookingJob before the dialog is shown,
    // so the user can tap again afterwards.
    private fun postBookingEvent(event: Event<DialogModel>) {
        confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
        bookingJob = null
        dialogEvents.postValue(event)
    }

    // Caches a view state for each offer of the selected fleet: the ETA as text and the fare
    // estimate. Offers that are already cached get their state replaced.
    internal fun cacheOfferStates() {
        val fleet = selectedFleet ?: return
        for (offer in fleet.offers) {
            val state = OfferViewState().apply {
                distanceLabel = offer.eta?.toString()
                estimate = offer.fare
            }
            offerViewStates[offer] = state
        }
    }

    // Null when no fleets are stored. Only the fleet matching selectedId is marked selected.
    // Toggling any option passes that option's id to onFleetSelected.
    private fun buildFleetOptions(selectedId: String?): List<PromoOption>? =
        fleetsResponse?.fleets?.map { f ->
            PromoOption(
                id = f.id,
                title = f.name,
                isSelected = f.id == selectedId,
                onToggle = { fleetId -> onFleetSelected(fleetId) }
            )
        }

    // The loads run one after another in a single IO coroutine: promo, prebook, notes, schedule,
    // then fleets. So fleets are fetched only after the button flags and the book button state are
    // posted.
    fun ensureInitialized() {
        if (!isInitialized) {
            isInitialized = true
            viewModelScope.launch(Dispatchers.IO) {
                loadPromoEligibility()
                loadPrebookEligibility()
                // Notes for the driver can be given with every booking.
                isNotesAvailable.postValue(true)
                updateScheduleConfig()
                fetchFleets(false)
            }
        }
    }

    // A suspend function because dismissUseCase is called here with null, as in requestDismiss. It
    // also clears the fleet and offer selection.
    private suspend fun resetFleetViewModelData() {
        preselectedOfferId = null
        dismissUseCase(null)
        selectedFleet = null
        selectedOffer = null
        fleetsResponse = null
    }

    override val paymentMethod: MutableLiveData<PaymentMethodItemModel>
        get() = paymentMethodData

    // Shows loading, then starts submitBooking only when no job exists. If one is already running,
    // nothing is launched and loading is posted back to false. Both posts copy the same delivered
    // value.
    private fun sendBookingRequest() {
        confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = true))
        if (bookingJob == null) {
            bookingJob = viewModelScope.launch(Dispatchers.IO) {
                submitBooking()
            }
        } else {
            confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
        }
    }

    // The promo is kept only when its fleetId equals the new fleet's id. Example: a promo for
    // fleet f1 is dropped when f2 is selected. Selecting no fleet keeps only a promo whose fleetId
    // is null.
    private fun selectFleet(fleetId: String?) {
        val fleet = fleetsResponse?.fleets?.firstOrNull { it.id == fleetId }
        selectedFleet = fleet
        if (appliedPromo?.fleetId != fleet?.id) {
            appliedPromo = null
        }
    }

    override val bookButtonState: MutableLiveData<ApplyButtonState?>
        get() = confirmButtonState

    // The surcharge banner takes priority. The partner fleet banner shows only when there is no
    // surcharge text, the fleet is a partner and the user has not deleted the banner. Each call
    // that builds a banner logs its event again. Deleting the partner banner sets the flag and
    // recomputes the banner.
    private fun updateInfoMessage() {
        val offer = selectedOffer
        var message: InfoMessage? = null
        val surcharge = offer?.let { selectedOfferStates[it] }?.estimate?.surcharge
        if (surcharge != null) {
            // Surcharge type by ordinal: 0 is formatted as a price in the current currency, 1 as a
            // whole percent, and 2 gives no text and so no surge banner.
            val surchargeText = when (surcharge.type.ordinal) {
                0 -> priceFormatter.format(surcharge.amountAsType, currencyCode)
                1 -> percentFormatter.format(surcharge.amountAsType?.toInt())
                2 -> null
                else -> throw NoWhenBranchMatchedException()
            }
            if (surchargeText != null) {
                trackEvent(analytics, SurgePricingShown)
                message = InfoMessage(
                    CouponContent(title = getString(R.string.surge_pricing_message, surchargeText)),
                    InfoMessageType.Info
                )
            }
        }
        if (message == null) {
            if (selectedFleet?.type == FleetType.PARTNER && !isPartnerFleetMessageShown) {
                trackEvent(analytics, PartnerFleetShown)
                message = InfoMessage(
                    CouponContent(
                        title = getString(R.string.partner_fleet_message),
                        deleteAction = {
                            isPartnerFleetMessageShown = true
                            updateInfoMessage()
                        },
                    ),
                    InfoMessageType.Info
                )
            }
        }
        infoMessage.postValue(message)
    }

    // Builds a card for each selected state; there is at most one. The card is posted together
    // with the navigation event, and then the banner is recomputed. With no selected state, null
    // is posted and nothing navigates.
    private fun updateSelectedOfferItem() {
        val items = ArrayList<OfferItemModel>(selectedOfferStates.size)
        for ((offer, state) in selectedOfferStates) {
            val estimate = state.estimate
            val coupon = appliedPromo
            val current = selectedOffer
            var onChangeClick: ((String) -> Unit)? = null
            val isSelected = current?.id == offer.id
            // The change action appears only when the fleet has more than one offer. It ignores
            // its argument and passes the selected fleet's id to onFleetSelected.
            if ((selectedFleet?.offers?.size ?: 0) > 1) {
                onChangeClick = { _ ->
                    selectedFleet?.let { onFleetSelected(it.id) }
                }
            }
            val isHighlighted = offer.isHighlighted
            val currency = currencyCode
            val seats = offer.seats
            // Six seats or fewer show the car icon, more show the van icon. Example: 4 gives the
            // car, 7 gives the van.
            val iconRes = if (seats <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van
            val seatsText = seatsLabel(seats, seats.toString())
            val isWheelchairAccessible = VehicleType.WHEELCHAIR == offer.vehicleType
            // formatFare runs twice on the same inputs: once for the price and once for its detail
            // line.
            val price = formatFare(fareFormatter, estimate, currency).price
            val estimateText = fareEstimateLabel(getApplication<Application>(), estimate)
            val priceDetail = formatFare(fareFormatter, estimate, currency).detail
            // The discount label takes isSelected, so the applied promo can be shown differently
            // on the selected offer than on others.
            val discount = discountLabel(priceFormatter, percentFormatter, coupon, isSelected, currency)
            items.add(
                OfferItemModel(
                    id = offer.id,
                    name = offer.name,
                    description = offer.description,
                    iconRes = iconRes,
                    seatsLabel = seatsText,
                    price = price,
                    priceDetail = priceDetail,
                    estimateLabel = estimateText,
                    discount = discount,
                    isWheelchairAccessible = isWheelchairAccessible,
                    onChangeClick = onChangeClick,
                    isHighlighted = isHighlighted,
                )
            )
        }
        val item = items.firstOrNull()
        selectedOfferItem.postValue(item)
        if (item != null) {
            navigateToBookingEvent.postValue(Event(OfferLoaded))
        }
        updateInfoMessage()
    }

    override val infoBanner: MutableLiveData<InfoMessage?>
        get() = infoMessage

    // Rebuilds the selected state from scratch. With no fleet selected, the map stays empty and
    // the card is posted as null.
    internal fun updateSelectedOffers() {
        selectedOfferStates.clear()
        val fleet = selectedFleet
        if (fleet != null) {
            if (selectedOfferId != null) {
                // The offer is looked up by id among cached states, the latest cached first (a
                // refreshed fare caches the offer again). If it is absent, the fleet's first offer is
                // used instead.
                val offer = offerViewStates.keys.lastOrNull { it.id == selectedOfferId }
                // Missing states fall back to an empty OfferViewState, so the card still builds,
                // but without an ETA or a fare.
                if (offer != null) {
                    selectedOfferStates[offer] = offerViewStates[offer] ?: OfferViewState()
                    launchOfferUpdates()
                    updateSelectedOfferItem()
                    return
                }
            }
            // Also reached when selectedOfferId is set but no cached offer has it: the fleet's
            // first offer is shown instead.
            val firstOffer = fleet.offers.firstOrNull()
            if (firstOffer != null) {
                selectedOfferStates[firstOffer] = offerViewStates[firstOffer] ?: OfferViewState()
            }
        }
        launchOfferUpdates()
        updateSelectedOfferItem()
    }

    override val selectedOfferModel: MutableLiveData<OfferItemModel?>
        get() = selectedOfferItem

    override val fleetItems: MutableLiveData<List<PromoOption>?>
        get() = fleetOptions

    override val offers: MediatorLiveData<List<ActionButton>>
        get() = offerItems

    /** The booking's pickup time (a pre-booking's) decides the booking button's wording. */
    internal suspend fun updateScheduleConfig() = applyPrebookTime(bookingSettingsUseCase.pickupTime())

    /** An address field changed on the booking screen: the offers are looked up again for it. */
    fun onFleetOptionsUpdateRequested(type: FieldType) {
        // The address change is handled on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) { AddressChangeCoroutine(type) }
    }

    /** Google Pay's payment data for the booking: the booking request is sent with the chosen method. */
    fun processPayment(paymentData: String) = sendBookingRequest()

    /** The custom fields' values are given (kept for the booking). */
    fun onCustomFieldSelected() {
        // From now on, submitBooking skips the custom-fields step until resetBookingState clears
        // the flag.
        customFieldsGiven = true
    }

    /** Goes on with the booking once its options (the custom fields) are given. */
    fun launchBookingOptions() = sendBookingRequest()

    /** The airport pickup's flight is given (kept for the booking): the booking goes. */
    fun onCaltaRixSubmitted() = sendBookingRequest()

    // The refresh is always logged. The payment method is fetched again only when none is
    // selected; the fleets and the offer are not reloaded here.
    override fun refresh() {
        trackEvent(analytics, OfferScreenRefreshed)
        if (selectedPaymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) {
                fetchPaymentMethod()
            }
        }
    }
}
