/*
 * Drives the screen for editing a prebooked ride by keeping a working copy of the booking and
 * turning it into LiveData for the date, addresses, flight info, vehicle offer, fare banner and
 * payment method. loadBookings loads the booking and calls observeState, which rebuilds the
 * sections and, through refreshOffers, fetches vehicle offers and then the fare. Each edit
 * replaces `booking` with a copy, saves it through saveBookingUseCase.execute and rebuilds the
 * sections on the IO dispatcher. Saving runs submitBooking, while dismissing clears the working
 * state and saves originalBooking again. Navigation leaves through the constructor callbacks, and
 * subclasses supply the analytics hooks.
 */
package prebooking

import accessibility.asAccessibleHeader
import addresscheck.AddressCheckUseCase
import addresslookup.AddressLookup
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import bookingmapping.BookingMapper
import bookingstore.ErrorReporter
import bookingupdate.BookingUpdater
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import app.model.CouponContent
import app.text.FormattedText
import toolbar.NavigationIcon
import configuration.ConfigurationRepository
import dialog.OfferLoadErrorDialog
import errors.toErrorDialog
import event.Event
import fare.Fare
import fare.FareType
import fareestimate.PaymentProcessor
import fareformat.GooglePayClient
import flight.FlightInfoState
import flightinfo.FlightInfoUseCase
import formatting.DateTimeFormatter
import formatting.PricingFormatter
import googlepay.GooglePayUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapper.createFlightInfoState
import model.AddressId
import model.VehicleType
import offers.OffersResult
import offerselection.OfferSelectionUseCase
import payment.GooglePayMethod
import payment.PaymentMethod
import payment.nonce
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pricing.PricingService
import result.EmptyResult
import on.Result
import ride.Offer
import ride.Ride
import search.AddressSection
import search.ApplyButtonState
import app.search.MessageBannerModel as BannerState
import app.search.MessageBannerType as BannerType
import search.CommentState
import search.TipScreenEvent
import settings.SettingsStore
import strings.getFormattedString
import strings.getString as getLocalizedString
import util.getQuantityText
import vehicle.VehicleOfferState
import vehicleoffers.AddressSearch

/**
 * Screen logic shared by the prebooking edit screens. Subclasses implement onPrebookingSaved,
 * onOffersLoaded and onOfferError, and may override the other hooks.
 */
abstract class EditPrebookingBaseViewModel(
    application: Application,
    private val dateFormatter: DateTimeFormatter,
    private val addressLookup: AddressLookup,
    private val bookingMapper: BookingMapper,
    private val addressSearch: AddressSearch,
    private val fareRepository: PaymentProcessor,
    private val vehicleOfferMapper: SettingsStore,
    private val saveBookingUseCase: ErrorReporter,
    private val flightInfoUseCase: FlightInfoUseCase,
    private val offerSelectionUseCase: OfferSelectionUseCase,
    private val pricingService: PricingService,
    private val addressCheckUseCase: AddressCheckUseCase,
    private val fareTextProvider: ConfigurationRepository,
    private val fareDescriber: GooglePayClient,
    private val flightInfoFormatter: DateTimeFormatter,
    private val pricingFormatter: PricingFormatter,
    protected val onDateClicked: () -> Any?,
    protected val onPickupClicked: () -> Any?,
    private val onDestinationClicked: () -> Any?,
    protected val onViaClicked: (viaId: String) -> Any?,
    private val onFlightInfoClicked: () -> Any?,
    private val onVehicleSelected: (vehicleName: String) -> Any?,
    private val onCancelSelected: (Continuation<Any?>) -> Any?,
    private val onSaveSucceeded: (Continuation<Any?>) -> Any?,
    private val onDismissConfirmed: (Continuation<Any?>) -> Any?,
    private val bookingUpdater: BookingUpdater,
    private val googlePayUseCase: GooglePayUseCase
) : BaseViewModel(application) {

    /**
     * Set only on the first successful load, so later reloads keep it. requestDismiss saves it
     * back in place of the working copy.
     */
    protected var originalBooking: Ride? = null
    /**
     * Working copy that every edit replaces with a copy. It is null before loading and after
     * requestDismiss, which makes save and rebuild calls do nothing.
     */
    private var booking: Ride? = null
    private var selectedVehicleName: String? = null
    private var lastSelectedOffer: Offer? = null
    private var selectedOffer: Offer? = null

    /**
     * Stays false until the first updateFareDescription, and only requestDismiss clears it. It
     * decides whether a fetched fare also becomes displayedFare.
     */
    private var fareShown = false

    /**
     * The fare from the first fetch, which is the baseline the banner compares against.
     */
    private var displayedFare: Fare? = null
    /**
     * The fare from the most recent fetch, or null when that fetch failed.
     */
    private var latestFare: Fare? = null

    /**
     * Written by the feature-flag callback and read by buildSections on the IO dispatcher, so the
     * write is made visible across threads.
     */
    @Volatile
    private var canAddVia: Boolean = false
    /**
     * Holds the argument last passed to onViaClicked: a via id when an existing stop is tapped,
     * and empty for the add icon.
     */
    private var pendingText: String = ""
    /**
     * Optional text shown beside each via row, keyed by the via address id. An entry is dropped
     * when its via is cleared.
     */
    protected val viaStopLabels = LinkedHashMap<String, String>()

    val isBusy = MutableLiveData<Boolean>()
    val toolbarState = MutableLiveData<TipScreenEvent>()
    val paymentMethodState = MutableLiveData<PaymentMethod?>()
    val bannerState = MutableLiveData<BannerState>()
    val dateTimeSection = MutableLiveData<CommentState?>()
    val addressSections = MutableLiveData<List<AddressSection>>()
    val flightInfoState = MutableLiveData<FlightInfoState?>()
    val vehicleOfferState = MutableLiveData<VehicleOfferState?>()
    val fareTextState = MutableLiveData<ApplyButtonState>()
    val noticeText = MutableLiveData<String?>()
    /**
     * Save is allowed whenever the screen is not busy, so it flips each time isBusy changes.
     */
    val canSaveState = isBusy.map { it.not() }
    val ctaState = MutableLiveData<ApplyButtonState?>()

    // Analytics hooks: each subclass tracks the ones its screen reports; the others do nothing.
    open fun onBookingReady() {}
    abstract fun onPrebookingSaved()
    open fun onLoadFailed() {}
    open fun onReload() {}
    abstract fun onOffersLoaded()
    abstract fun onOfferError()
    open fun onOfferAccepted() {}
    open fun onCancelRequested() {}
    open fun onBookingValidationErrorDialogShown() {}
    open fun trackCancelDialogView() {}
    open fun trackCancellationRequested() {}
    open fun trackSaveFailed() {}
    open fun trackSaveSucceeded() {}

    /**
     * Posts the initial idle state, the header toolbar whose back arrow dismisses, and the save
     * button that starts requestSave.
     */
    init {
        isBusy.postValue(false)
        toolbarState.postValue(
            TipScreenEvent(
                title = getLocalizedString(R.string.prebook_edit_title).asAccessibleHeader(),
                navigationIcon = NavigationIcon(
                    resId = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )
        ctaState.postValue(
            ApplyButtonState(
                text = getLocalizedString(R.string.prebook_save_cta),
                onClick = ::requestSave
            )
        )
    }

    /**
     * Saves the working copy as it stands when the tap happens. A null booking makes submitBooking
     * return without changes.
     */
    private fun requestSave() {
        viewModelScope.launch(Dispatchers.IO) { submitBooking(booking) }
    }

    /** Loads the prebooking being edited (the one its details handed on) and shows it. */
    fun loadBookings() {
        // Called with 2 here, just as refreshOffers is called before it fetches.
        selectTab(2)
        viewModelScope.launch(Dispatchers.IO) {
            booking = saveBookingUseCase.current()
            // Keeps the first booking loaded as the one to restore on dismiss.
            if (originalBooking == null) originalBooking = booking
            // Only one of the two hooks runs: onBookingReady when a booking exists, otherwise
            // onLoadFailed.
            booking?.let { onBookingReady() } ?: onLoadFailed()
            observeState()
            // The cancel button is published on fareTextState and leads to requestCancel.
            fareTextState.postValue(ApplyButtonState(getLocalizedString(R.string.preBookConfirmation_screen_button_cancel), onClick = ::requestCancel))
        }
    }

    /** Cancel: the cancellation reasons, for the booking being edited. */
    private fun requestCancel() {
        onCancelRequested()
        // The callback receives this coroutine's continuation. If it returns COROUTINE_SUSPENDED
        // the coroutine waits until that continuation is resumed; otherwise its value is returned
        // at once.
        viewModelScope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { onCancelSelected(it) } }
    }

    /** Google Pay's payment data for the booking: it is paid with the phone's wallet. */
    suspend fun onPaymentResult(paymentData: String) = onPaymentMethodChange(GooglePayMethod(booking?.paymentMethod?.id, paymentData))

    /** Back from a payment page (the bank's check): the booking is shown again as it stands. */
    suspend fun onPaymentActivityResult(requestCode: Int, intent: android.content.Intent?) {
        booking?.let { buildSections(it) }
    }

    /**
     * Clears every piece of editing state so that a later load starts fresh.
     */
    override fun requestDismiss() {
        booking = null
        selectedVehicleName = null
        lastSelectedOffer = null
        selectedOffer = null

        fareShown = false
        displayedFare = null
        latestFare = null

        viewModelScope.launch(Dispatchers.IO) {
            // Stores the booking as first loaded, which discards the edits made to the working
            // copy.
            originalBooking?.let { saveBookingUseCase.execute(it) }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Navigation goes through its own coroutine, so it does not wait for the save above.
            suspendCoroutineUninterceptedOrReturn<Any?> { onDismissConfirmed(it) }
        }
    }

    /**
     * Flight details apply only to a booking with a pickup time whose pickup address passes
     * addressCheckUseCase.check.
     */
    private suspend fun canDisplayFlightInfo(booking: Ride): Boolean {
        val isAsap = booking.pickupTime == null
        val isUK = when (val result = addressCheckUseCase.check(booking.pickupAddress)) {
            is Result.Success -> result.data
            is Result.Failure -> false
        }
        // An ASAP booking (no pickup time) or a failed check gives false. For example, a scheduled
        // ride with check Success(true) gives true.
        return isAsap.not() && isUK
    }

    /**
     * Two coroutines start here. The second rebuilds the sections at once with the current
     * canAddVia, and the first rebuilds them again and refreshes offers once the feature flag has
     * been read.
     */
    fun observeState() {
        val onViaAvailabilityChanged: (Boolean) -> Unit = { isAvailable ->
            canAddVia = isAvailable
            viewModelScope.launch(Dispatchers.IO) { booking?.let { buildSections(it) } }
            refreshOffers()
        }
        viewModelScope.launch {
            onViaAvailabilityChanged(addressCheckUseCase.isFeatureEnabled())
        }
        viewModelScope.launch(Dispatchers.IO) {
            booking?.let { buildSections(it) }
        }
    }

    fun onPaymentMethodChange(paymentMethod: PaymentMethod) {
        // When the nonce equals the literal shown, the booking's fare with tip goes to
        // googlePayUseCase and the booking is left unchanged. Any other method is stored on the
        // booking.
        if (paymentMethod is GooglePayMethod && paymentMethod.nonce == "google_pay") {
            viewModelScope.launch {
                googlePayUseCase.pay(
                    booking?.fare?.withTipAmount
                )
            }
        } else {
            // The copy replaces the working booking first. The save runs later on the IO
            // dispatcher and does nothing if there is no booking.
            booking = booking?.copy(paymentMethod = paymentMethod).also {
                it?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        saveBookingUseCase.execute(it)
                    }
                }
            }
            // Posted right away without waiting for the save. It posts null when no booking is
            // loaded.
            paymentMethodState.postValue(booking?.paymentMethod)
        }
    }

    private suspend fun updateBanner() {
        val latest = latestFare
        val displayed = displayedFare
        // The default hint appears unless both fares are known and differ. For example, a
        // displayed fare of 20 and a latest fare of 25 give the change message with both fares
        // formatted in the configured currency.
        val stateMessage = when {
            latest == null || displayed == null -> getLocalizedString(R.string.prebook_fare_hint_description)
            displayed == latest -> getLocalizedString(R.string.prebook_fare_hint_description)
            else -> getFormattedString(
                R.string.prebook_fare_change_description,
                fareDescriber(displayedFare!!, fareTextProvider.getCurrencyCode()).formatted,
                fareDescriber(latestFare!!, fareTextProvider.getCurrencyCode()).formatted
            )
        }

        bannerState.postValue(
            BannerState(
                state = CouponContent(
                    text = FormattedText(stateMessage),
                ),
                type = BannerType.Info
            )
        )
    }

    private suspend fun updateFlightInfo(booking: Ride) {
        // Returns a pair of the row to show and the flight info to store. A booking that has no
        // flight info but is eligible gets an "add flight details" row.
        val (flightState, flightInfo) = when (canDisplayFlightInfo(booking)) {
            true -> {
                val info = booking.flightInfo
                val infoItem = info?.let {
                    createFlightInfoState(
                        getApplication(), it, flightInfoFormatter
                    ) { onFlightInfoClicked() }
                } ?: FlightInfoState(
                    header = getLocalizedString(R.string.prebook_edit_flight_details_add),
                    clickAction = { onFlightInfoClicked() }
                )
                infoItem to info
            }
            false -> {
                null to null
            }
        }
        // Not eligible stores null, which replaces any flight info kept from an earlier build.
        flightInfoUseCase.update(flightInfo)
        flightInfoState.postValue(flightState)
    }

    private suspend fun submitBooking(
        newBooking: Ride?
    ) {
        // A missing booking returns before the loading state is set, so the button never gets
        // stuck loading.
        newBooking ?: return
        // Copies the current button state so that only the loading flag changes and the text and
        // click handler stay.
        ctaState.postValue(ctaState.value?.copy(isLoading = true))

        booking = newBooking
        // newBooking is non-null here, as a null booking returns before anything is changed.
        saveBookingUseCase.execute(newBooking!!)
        // The booking is saved through saveBookingUseCase before bookingUpdater runs. A success
        // reports the save and then hands the continuation to onSaveSucceeded, and a failure posts
        // an error dialog event.
        when (val result = bookingUpdater(newBooking)) {
            EmptyResult.Success -> {
                onPrebookingSaved()
                suspendCoroutineUninterceptedOrReturn<Any?> { onSaveSucceeded(it) }
            }
            is EmptyResult.Failure -> {
                navigateEvents.postValue(Event(result.reason.toErrorDialog {}))
            }
        }
        // Clears loading after either outcome. After a success, this runs only once the
        // onSaveSucceeded callback returns or resumes the coroutine.
        ctaState.postValue(ctaState.value?.copy(isLoading = false))
    }

    private suspend fun buildSections(
        booking: Ride
    ) {
        // Without a pickup time the row shows the ASAP text rather than a formatted date.
        dateTimeSection.postValue(
            CommentState(
                title = getLocalizedString(R.string.generic_header_date_time),
                value = booking.pickupTime?.let {
                    dateFormatter(it)
                } ?: getLocalizedString(R.string.prebook_when_asap_status),
                accessibilityValueDescription = getLocalizedString(R.string.generic_header_date_time).asAccessibleHeader(),
                onClick = ::onBookingDateTimeClicked
            )
        )
        // Rows are posted in route order: pickup first, then each via in booking order, then the
        // destination. The pickup row has an add icon only while canAddVia is true.
        val sections = mutableListOf(
            AddressSection(
                item = CommentState(
                    title = getLocalizedString(R.string.generic_header_pickup),
                    value = booking.pickupAddress?.description.orEmpty(),
                    accessibilityValueDescription = getLocalizedString(R.string.generic_header_pickup).asAccessibleHeader(),
                    onClick = ::onPickupActionClicked
                ),
                actionIcon = if (canAddVia) {
                    NavigationIcon(
                        resId = R.drawable.ic_add,
                        onClick = ::onAddViaClicked
                    )
                } else {
                    null
                }
            )
        )
        booking.viaAddresses?.forEach { address ->
            val viaNumber = if (viaStopLabels.containsKey(address.id)) viaStopLabels[address.id] else null
            // Each via row opens onViaSelected with its id, and its clear icon captures that same
            // id in its own lambda.
            sections.add(
                AddressSection(
                    item = CommentState(
                        title = getLocalizedString(R.string.generic_header_via),
                        value = address.description.orEmpty(),
                        accessibilityValueDescription = getLocalizedString(R.string.generic_header_via).asAccessibleHeader(),
                        itemId = AddressId(address.id),
                        extraText = viaNumber,
                        onClick = { onViaSelected(address.id) }
                    ),
                    actionIcon = NavigationIcon(
                        resId = R.drawable.ic_clear,
                        onClick = ::onViaClearClicked.let { clear ->
                            val id = AddressId(address.id);
                            { clear(id) }
                        }
                    )
                )
            )
        }
        // The destination row never has an action icon.
        sections.add(
            AddressSection(
                item = CommentState(
                    title = getLocalizedString(R.string.generic_header_destination),
                    value = booking.destinationAddress?.description.orEmpty(),
                    accessibilityValueDescription = getLocalizedString(R.string.generic_header_destination).asAccessibleHeader(),
                    onClick = ::onDestinationActionClicked
                )
            )
        )
        // The flight info is posted before the address list, and both come from the same booking.
        updateFlightInfo(booking)
        addressSections.postValue(sections)
    }

    private suspend fun updateFareDescription() {
        // A failed fetch clears latestFare but keeps displayedFare, so the banner falls back to
        // the hint.
        fareRepository.fetch().let { result ->
            when (result) {
                is Result.Failure -> {
                    latestFare = null
                }
                is Result.Success -> {
                    latestFare = result.data
                    val fareDescription = buildString {
                        append(
                            when (result.data.type) {
                                FareType.FIXED -> getLocalizedString(R.string.prebook_offer_fixed_fare)
                                FareType.ESTIMATE -> getLocalizedString(R.string.prebook_offer_estimated_fare)
                                FareType.RANGE -> getLocalizedString(R.string.prebook_offer_range_fare)
                            }
                        )
                        append(' ')
                        append(fareDescriber(result.data, fareTextProvider.getCurrencyCode()).formatted)
                    }
                    // Only the first successful fetch sets the baseline. Later fetches change
                    // latestFare alone, and that is what makes the banner show a change.
                    if (fareShown.not()) {
                        displayedFare = latestFare
                    }
                }
            }
        }
        // Set even when the fetch failed. If the first fetch fails, displayedFare stays null until
        // requestDismiss and the banner keeps showing the hint.
        if (fareShown.not()) {
            fareShown = true
        }
        paymentMethodState.postValue(booking?.paymentMethod)
        updateBanner()
    }

    /**
     * Offers come first, because the fare fetch runs only after a vehicle has been selected.
     * selectTab is called with 2 before the fetches and 0 after them.
     */
    private fun refreshOffers() {
        selectTab(2)
        viewModelScope.launch(Dispatchers.IO) {
            loadVehicleOffers()
            updateFareDescription()
            selectTab(0)
        }
    }

    private suspend fun loadVehicleOffers() {
        // This local shadows the property of the same name, which is written only after the search
        // finishes.
        var selectedOffer: Offer? = null
        when (val result = addressSearch.fetch()) {
            is OffersResult.Success -> {
                val offerGroups = result.response.groups
                val previousBooking = booking
                val previousVehicle = previousBooking?.offer
                if (previousBooking != null && previousVehicle != null) {
                    for (offerGroup in offerGroups) {
                        // Groups are searched in order for the booking's offer id, and the first
                        // group that contains it wins and keeps the previous vehicle name.
                        selectedOffer = offerGroup.offers.firstOrNull { offer -> offer.id == previousVehicle.id }
                        if (selectedOffer != null) {
                            selectedVehicleName = previousVehicle.name
                            break
                        }
                    }
                }
                if (selectedOffer == null && offerGroups.isNotEmpty()) {
                    // first() is reached only when the response has groups; an empty group list
                    // leaves no offer selected.
                    val firstGroup = offerGroups.first()
                    // Fallback inside the first group: an offer from the same fleet as the
                    // previous vehicle. With no previous vehicle the offer stays null, but the
                    // first group's name is still kept for the picker.
                    selectedOffer = previousVehicle?.let { vehicle -> firstGroup.offers.firstOrNull { offer -> offer.fleetId == vehicle.fleetId } }
                    selectedVehicleName = firstGroup.name
                }
            }
            is OffersResult.Error -> {
                // An error leaves selectedOffer null, so the code below clears the selection and
                // shows the picker prompt. A Loading result does the same, just without the
                // dialog.
                navigateEvents.postValue(Event(OfferLoadErrorDialog(::onOfferError)))
            }
            is OffersResult.Loading -> {

            }
        }
        // The selection, null included, is handed to offerSelectionUseCase before the UI state is
        // posted.
        offerSelectionUseCase.select(selectedOffer)
        this.selectedOffer = selectedOffer
        vehicleOfferState.postValue(
            this.selectedOffer?.let { offer ->
                lastSelectedOffer = offer
                val vehicleType = offer.vehicleType
                val vehicleCapacity = offer.capacity
                // The image comes from capacity alone. For example, 6 seats give the car image and
                // 7 give the van image.
                val imageState = when (vehicleCapacity <= 6) {
                    true -> R.drawable.ic_offer_car
                    false -> R.drawable.ic_offer_van
                }
                VehicleOfferState(
                    vehicleUrl = offer.id,
                    header = offer.title,
                    info = getQuantityText(vehicleCapacity, vehicleCapacity.toString()),
                    imageLogo = imageState,
                    isEditable = VehicleType.WHEELCHAIR == vehicleType,
                    onEntryAction = offer.name?.let { name ->
                        { onVehicleSelected(name) }
                    }
                )
            } ?: kotlin.run {
                // With no offer the row shows the selector prompt. Tapping it opens the vehicle
                // picker with selectedVehicleName, which may be left over from an earlier fetch;
                // if that name is null, the row has no action.
                VehicleOfferState(
                    vehicleUrl = "",
                    header = getLocalizedString(R.string.prebook_vehicle_type_selector),
                    imageLogo = R.drawable.ic_offer_car,
                    onEntryAction = selectedVehicleName?.let { name ->
                        { onVehicleSelected(name) }
                    }
                )
            }
        )
    }

    private fun onAddViaClicked() {
        // Clears any via id left from an earlier tap before the via screen opens.
        pendingText = ""
        onViaClicked(pendingText)
    }

    private fun onViaSelected(id: String) {
        pendingText = id
        onViaClicked(pendingText)
    }

    private fun onViaClearClicked(id: AddressId) {
        // Removes every via that has this id, drops its label and calls onBookingReady again.
        val updatedViaAddresses = booking?.viaAddresses?.filterNot { it.id == id.value }
        viaStopLabels.remove(id.value)
        booking = booking?.copy(viaAddresses = updatedViaAddresses)
        onBookingReady()
        // The save and the rebuild use the same copy, in that order, on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) { booking?.let { saveBookingUseCase.execute(it); buildSections(it) } }
    }

    private fun onPickupActionClicked() {
        onPickupClicked()
    }

    private fun onBookingDateTimeClicked() {
        onDateClicked()
    }

    private fun onDestinationActionClicked() {
        onDestinationClicked()
    }
}
