/*
 * Drives a taxi booking's pickup screen. It finds the phone's location and turns it into a pickup
 * address, ETA badge and coverage check, then turns the booking held in pickupBooking into map
 * models and LiveData events for the view. Location results go from updateLocation into
 * fetchLocationInfoForCoordinates. That method runs the address, coverage and ETA lookups as
 * separate jobs, and each new call cancels the previous job of the same kind. The pickup marker is
 * rebuilt by a MediatorLiveData whenever one of its input LiveData changes. sheetState carries
 * whole map models, built either for address selection or for a ride in progress, and
 * pickupBooking is the mutable state that lookups and ride callbacks write and these builders
 * read.
 */
package app.booking.support

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import booking.BookingHelper
import booking.Ride
import booking.SharingInfo
import booking.isRideInProgress
import booknow.BookNowHelper
import bookings.BookingRepository
import search.BottomSheetIcon
import search.BottomSheetModel
import model.MessageModel
import cabs.CabRepository
import cabs.CabRepositoryImpl
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.usecase.consumerSdk.ConsumerSdkUseCaseImpl
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.unitedtaxis.R
import event.Event
import common.safeLet
import configuration.ConfigurationRepository
import errors.ErrorReporter
import errors.ErrorReporterImpl
import app.model.DomainEta
import fallback.AddressFallbackUseCase
import fallback.AddressFallbackUseCaseImpl
import fares.FareRepository
import fares.FareRepositoryImpl
import geo.GeoCoordinates
import geocoding.ReverseGeocoder
import geocoding.ReverseGeocoderImpl
import geometry.calculateBearing
import journey.JourneySessionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.GetLocationUseCase
import location.GetLocationUseCaseImpl
import locationprovider.LocationProvider
import lookup.EtaLookupStore
import lookup.ValueStore
import mapbooking.MapBookingData
import app.map.models.AddressMapMarkerModel
import app.map.models.DriverMarkerModel
import app.map.models.GoogleFleetSession
import app.map.models.LocationType
import app.map.models.MapMarkerDirection as MapMarker
import app.map.models.MapMarkerOnClickListener
import app.map.models.MapMarkerChipEtaModel
import app.map.models.MapMarkerChipPrebookingModel
import app.map.models.MapMarker as MapMarkerModel
import app.map.models.MapModel
import app.map.models.MapSettingsModel
import app.map.models.ViaMapMarkerModel
import app.booking.navigation.BookingNavigator
import nearby.NearbyDriversUseCase
import nearby.NearbyDriversUseCaseImpl
import outcome.Result as EmptyResult
import on.Result
import pickupeta.PickupEtaCache
import pickupeta.ValueCache
import positioning.LocationResult
import settings.SettingsStore
import settings.SettingsStoreImpl
import sheet.SheetState
import app.pickup.LocationEvent as LocationStatus
import strings.getString
import navigation.GetNavigationParamsUseCase as TipOptionsParams
import tracking.EventTracker
import tracking.EventTrackerImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class BookingViewModel(
    application: Application,
    savedStateHandle: TipOptionsParams,
    ride: BookingNavigator,
    routeRepository: NearbyDriversUseCaseImpl,
    private val pickupRepository: BookingRepository,
    placesRepository: SettingsStoreImpl,
    bookingSubmitter: ErrorReporterImpl,
    addressFallback: AddressFallbackUseCaseImpl,
    locationFetcher: GetLocationUseCaseImpl,
    reverseGeocoder: ReverseGeocoderImpl,
    fareRepository: FareRepositoryImpl,
    cabRepository: CabRepositoryImpl,
    onRetryRequested: () -> Unit,
    onCancelRequested: () -> Unit,
    onSubmitAddress: suspend () -> Unit,
    addressLookupState: EtaLookupStore,
    pickupAddressState: PickupEtaCache,
    priceEstimator: EventTrackerImpl,
    analyticsTracker: AnalyticsTrackerImpl,
    private val locationProvider: LocationProvider,
    private val bookNowHelper: BookNowHelper,
    private val gpsStatusChecker: ConfigurationRepository,
    sessionManager: ConsumerSdkUseCaseImpl
) : BaseNavigationViewModel(application, savedStateHandle, ride) {

    /**
     * The constructor's implementation types are held here under their interface types. The
     * members marked internal are the ones the top-level functions of this package also reach.
     */
    private val routeRepository: NearbyDriversUseCase = routeRepository
    private val placesRepository: SettingsStore = placesRepository
    private val bookingSubmitter: ErrorReporter = bookingSubmitter
    private val addressFallback: AddressFallbackUseCase = addressFallback
    private val locationFetcher: GetLocationUseCase = locationFetcher
    private val reverseGeocoder: ReverseGeocoder = reverseGeocoder
    private val fareRepository: FareRepository = fareRepository
    internal val cabRepository: CabRepository = cabRepository
    private val onRetryRequested: () -> Unit = onRetryRequested
    internal val onCancelRequested: () -> Unit = onCancelRequested
    internal val onSubmitAddress: suspend () -> Unit = onSubmitAddress
    private val addressLookupState: ValueStore<DomainEta> = addressLookupState
    private val pickupAddressState: ValueCache<DomainEta> = pickupAddressState
    private val priceEstimator: EventTracker = priceEstimator
    private val analyticsTracker: AnalyticsTracker = analyticsTracker
    private val sessionManager: JourneySessionManager = sessionManager

    var pickupBooking: BookingHelper = BookingHelper()
    val isMapReady = MutableLiveData<Boolean>()
    val badgeCount = MutableLiveData<Int?>()
    val isLoading = MutableLiveData<Boolean>()
    val isSubmitting = MutableLiveData<Boolean>()
    val pickupAddressText = MutableLiveData("")
    val isAddressEmpty = MutableLiveData<Boolean>()
    val isLocateMeEnabled = MutableLiveData<Boolean>()
    val locateMeButton = MutableLiveData<BottomSheetModel?>()
    val bookingResultEvent = MutableLiveData<Event<LocationStatus>>()
    /** The pickup page reads the location events under this name. */
    val currentLocation: MutableLiveData<Event<LocationStatus>> get() = bookingResultEvent
    /** Where the map is to centre: the phone's location once it is found. */
    val cameraEvents = MutableLiveData<Event<GeoCoordinates>>()
    val refreshEvents = MutableLiveData<Event<Unit>>()
    val collapseEvents = MutableLiveData<Event<Unit>>()
    val pickupResult = MutableLiveData<DomainAddress?>()
    val destinationResult = MutableLiveData<DomainAddress?>()
    val stopResult = MutableLiveData<DomainAddress?>()
    val messageEvent = MutableLiveData<Event<BookingEvent>>()
    val permissionRequestEvent = MutableLiveData<Event<BookingEvent.RequestLocationPermission>>()
    val cancelEvent = MutableLiveData<Event<BookingEvent.RequestLocationPermission>>()
    val routeEvent = MutableLiveData<Event<MapBookingData>>()
    val sheetState = MutableLiveData<Event<MapModel>>()
    /**
     * This is the same LiveData object as routeRepository.driverMarkers, exposed under the view
     * model's own name, so the nearby-cars lookup posts straight into it.
     */
    val sheetContentState: MutableLiveData<Event<List<DriverMarkerModel>>> = routeRepository.driverMarkers

    val confirmButton = MutableLiveData<BottomSheetModel>()
    val cancelButton = MutableLiveData<BottomSheetModel>()
    val retryButton = MutableLiveData<BottomSheetModel>()
    val doneButton = MutableLiveData<BottomSheetModel>()
    val noDriversEvent = MutableLiveData<Event<BookingEvent.ShowError>>()
    val pickupConfirmedEvent = MutableLiveData<Event<BookingEvent.EditPickup>>()
    val bookingStartedEvent = MutableLiveData<Event<BookingEvent.EditDestination>>()
    val markerClickEvent = MutableLiveData<Event<BookingEvent.PickupMarkerClicked>>()
    val bookNowAvailableEvent = MutableLiveData<Event<BookingEvent.BookNowAvailability>>()

    val addressMapMarkerModel = MediatorLiveData<AddressMapMarkerModel>()

    /**
     * Holds the default coordinates from configuration, loaded by the init block. It is null until
     * that load finishes, and the location-failure branches of updateLocation use it only when it
     * is set.
     */
    private var currentPosition: GeoCoordinates? = null

    val sheetVisibility = MutableStateFlow<SheetState?>(null)

    /**
     * While this holds true, updateSheet builds the pickup marker with isVisible false whatever
     * the other inputs are. It starts as true.
     */
    val isInitialized = AtomicBoolean(true)

    internal var nearbyJob: Job? = null
    private var coverageJob: Job? = null
    private var coordinatesLookupJob: Job? = null
    private var refreshJob: Job? = null
    private var locationInfoJob: Job? = null
    /**
     * Set by cancelPendingJobs when a booking process had started with a ride, and cleared by
     * resetBookingState. While it is set, buildConfirmedSheet stops the map from recentring.
     */
    private var hasPendingBooking = false
    /**
     * Holds the pickup ETA minutes from the last coordinate lookup.
     * fetchLocationInfoForCoordinates resets it to null before each lookup, and
     * fetchEtaForCoordinates also writes it.
     */
    internal var pendingLookupId: Int? = null
    /** The last ETA lookup's minutes, as the badge shows them. */
    val label: Int? get() = pendingLookupId

    init {
        // Each source change rebuilds the pickup marker. Only isMapReady passes its own value on,
        // as the visibility hint, and every other source passes null. As with any
        // MediatorLiveData, these callbacks run only while addressMapMarkerModel has an active
        // observer.
        addressMapMarkerModel.run {
            addSource(pickupAddressText) {
                updateSheet(null)
            }
            addSource(badgeCount) {
                updateSheet(null)
            }
            addSource(isMapReady) {
                updateSheet(it)
            }
            addSource(isLoading) {
                updateSheet(null)
            }
            addSource(isAddressEmpty) {
                updateSheet(null)
            }
            addSource(isSubmitting) {
                updateSheet(null)
            }
        }

        // Loads the default coordinates off the main thread, so the failure branches of
        // updateLocation may find currentPosition still null if they run first.
        viewModelScope.launch(Dispatchers.IO) {
            fetchDefaultLocation()
        }
    }

    internal suspend fun fetchDefaultLocation() {
        currentPosition = gpsStatusChecker.getDefaultCoordinates()
    }

    /**
     * Requests the device location and updates the pickup address, the locate-me button and the
     * location status from the result.
     */
    suspend fun updateLocation(force: Boolean, skipGpsPrompt: Boolean) {
        // Every branch still resolves a pickup address when possible. On failure it uses the
        // default coordinates, marked as a default location, so the ETA badge is not updated for
        // them.
        when (val fix = locationFetcher.getLocation(force)) {
            is LocationResult.Success -> {
                val isFallback = fix.isFallback
                val coordinates = fix.coordinates
                // The map centres on the phone's location.
                cameraEvents.postValue(Event(coordinates))
                fetchLocationInfoForCoordinates(coordinates.latitude, coordinates.longitude, skipMarkers = true, skipGpsPrompt = skipGpsPrompt, isDefaultLocation = isFallback)
                // A fallback fix still feeds the address lookup but is flagged as imprecise, both
                // to the lookup and through this status event.
                if (isFallback) bookingResultEvent.postValue(Event(LocationStatus.PreciseLocationError))
                isLocateMeEnabled.postValue(true)
                setLocateMeEnabled(true)
            }
            is LocationResult.PermissionDenied -> {
                currentPosition?.let {
                    fetchLocationInfoForCoordinates(it.latitude, it.longitude, skipMarkers = true, skipGpsPrompt = skipGpsPrompt, isDefaultLocation = true)
                }
                // With permission denied, the locate-me button stays visible and its click runs
                // onCancelRequested rather than a new location request.
                setLocateMeButton(true) { onCancelRequested() }
                bookingResultEvent.postValue(Event(LocationStatus.LocationErrorWithAction))
            }
            is LocationResult.LocationDisabled -> {
                currentPosition?.let {
                    fetchLocationInfoForCoordinates(it.latitude, it.longitude, skipMarkers = true, skipGpsPrompt = skipGpsPrompt, isDefaultLocation = true)
                }
                bookingSubmitter.submit(pickupBooking)
                setLocateMeButton(true) { viewModelScope.launch { onSubmitAddress() } }
                // A forced request, as from startLocationUpdates, suppresses the LocationError
                // status, so only unforced requests report it.
                if (!force) bookingResultEvent.postValue(Event(LocationStatus.LocationError))
            }
            is LocationResult.Error -> {
                currentPosition?.let {
                    fetchLocationInfoForCoordinates(it.latitude, it.longitude, skipMarkers = true, skipGpsPrompt = skipGpsPrompt, isDefaultLocation = true)
                }
                // Only a SignedOut or Error result from the submit shows the error event, and
                // other outcomes post nothing here.
                when (bookingSubmitter.submit(pickupBooking)) {
                    EmptyResult.SignedOut, is EmptyResult.Error -> noDriversEvent.postValue(Event(BookingEvent.ShowError))
                }
                // Location is marked unavailable while the locate-me button is still shown, so a
                // click can retry through startLocationUpdates.
                isLocateMeEnabled.postValue(false)
                setLocateMeEnabled(true)
                bookingResultEvent.postValue(Event(LocationStatus.GpsError))
            }
        }
    }

    /**
     * Builds the map for a ride in progress. previousBooking is only read for the previous ride,
     * which sets the driver icon's heading and change flag.
     */
    fun buildConfirmedSheet(bookingHelper: BookingHelper, previousBooking: BookingHelper?): Event<MapModel> {
        val mapSettings = MapSettingsModel(
            currentLocationEnabled = isLocateMeEnabled.value ?: false,
            shouldSetDefaultZoom = false,
            gestureEnabled = true,
            mapMarkersClickable = false,
            initialCoordinates = null,
            shouldRecenter = !hasPendingBooking
        )
        val ride = bookingHelper.ride
        val pickupCoordinates = bookingHelper.pickupAddress?.coordinates
        // The pickup marker's side comes from comparing the pickup with the driver's position
        // rather than with the destination.
        val pickup = createMapItem(
            type = LocationType.PICKUP,
            mapMarker = calculateSheetPosition(pickupCoordinates, ride?.driverLocation?.coordinates),
            address = bookingHelper.pickupAddress,
            pin = bookingHelper.eta?.etaMinutes,
            timeString = true
        )
        // The second marker is the nearby job's address, shown as a MARKER with the same ETA chip
        // as the pickup.
        val destination = createMapItem(
            type = LocationType.MARKER,
            mapMarker = MapMarker.BOTTOM,
            address = bookingHelper.nearbyJob?.address,
            pin = bookingHelper.eta?.etaMinutes,
            timeString = true
        )
        val driverMarker = buildDriverMarker(ride, previousBooking?.ride)
        // A journey sharing session is shown only when the booking has sharing info, and it is
        // null otherwise.
        val googleMapsSession = bookingHelper.sharingInfo?.id
            ?.let { sessionManager.getJourneySession(it) }
            ?.let { GoogleFleetSession(it) }
        val model = MapModel(
            mapSettings = mapSettings,
            pickupMarker = pickup,
            jobNearbyMarker = destination,
            driverMarker = driverMarker,
            driversAround = emptyList(),
            googleFleetSession = googleMapsSession
        )
        return Event(model)
    }

    suspend fun updateBadge(items: List<*>?) {
        val maxUnseenBookingsToShow = 9
        // For example, 5 items give the text "5" and 12 give "9+". An empty list gives size 0,
        // which is outside 1..9 and not above 9, so the text is null, and a null list also gives
        // null.
        val text = items?.size?.takeIf { it in 1..maxUnseenBookingsToShow }?.toString() ?: if (items != null && items.size > maxUnseenBookingsToShow) "$maxUnseenBookingsToShow+" else null
        withContext(Dispatchers.Main) {
            // The badge keeps the full count, not the capped text: 12 items set 12, and an empty
            // or null list clears it to null.
            badgeCount.value = if (text != null) items?.size else null
        }
    }

    private fun createMapItem(
        type: LocationType,
        mapMarker: MapMarker,
        address: DomainAddress?,
        isLoading: Boolean = false,
        pin: Int? = null,
        timeString: Boolean = false,
        onClick: () -> Unit = {}
    ): AddressMapMarkerModel {
        // isLoading switches the chip to the prebooking model, and otherwise the ETA chip is
        // marked as having a value only when pin is non-null.
        return AddressMapMarkerModel(
            type = type,
            direction = mapMarker,
            position = address?.coordinates,
            isLocationOnly = timeString,
            isGooglePlusCode = address?.isPlusCode ?: false,
            description = address?.description ?: "",
            chip = if (isLoading) {
                MapMarkerChipPrebookingModel()
            } else {
                MapMarkerChipEtaModel(pin != null, pin)
            },
            onClick = MapMarkerOnClickListener(onClick)
        )
    }

    /**
     * Gives the first point's marker side against the second point, and BOTTOM when safeLet
     * returns null. For example, a pickup at latitude 51.5 and destination at 51.4 give BOTTOM for
     * the pickup and, with the arguments swapped, TOP for the destination, so the two labels sit
     * on opposite sides.
     */
    private fun calculateSheetPosition(alpha: GeoCoordinates?, beta: GeoCoordinates?): MapMarker {
        return safeLet(alpha, beta, SafePositionComparator) ?: MapMarker.BOTTOM // Default to bottom marker if we cannot determine
    }

    fun buildDriverMarker(ride: Ride?, previousRide: Ride?): DriverMarkerModel {
        val coordinates = ride?.driverLocation?.coordinates
        val previousCoordinates = previousRide?.driverLocation?.coordinates
        // Heading of the driver icon, pointing away from the previous position
        val bearing = if (coordinates != previousCoordinates && coordinates != null) {
            calculateBearing(coordinates, previousCoordinates)?.let { it.toFloat() + 180 }
        } else {
            null
        }
        val driverId = ride?.driverId
        // The icon counts as changed only when the driver id differs from the previous ride's and
        // from the marker already in sheetState. For example, moving from driver A to B while the
        // sheet shows A gives true, and if it already shows B it gives false.
        val shouldAnimate = if (ride?.driverId != previousRide?.driverId) {
            val shownDriverId = sheetState.value?.content?.driverMarker?.id
            shownDriverId != ride?.driverId
        } else {
            false
        }
        return DriverMarkerModel(
            id = driverId,
            position = coordinates,
            bearing = bearing,
            hasIconChanged = shouldAnimate
        )
    }

    fun buildMapOverlay(currentLocation: GeoCoordinates?): MapBookingData {
        val lat = currentLocation?.latitude
        val lng = currentLocation?.longitude

        // With a position, the overlay map is fixed at that point with default zoom and gestures
        // off. Without one, it carries no settings.
        return if (lat != null && lng != null) {
            MapBookingData(
                mapSettings = MapSettingsModel(
                    currentLocationEnabled = false,
                    shouldSetDefaultZoom = true,
                    gestureEnabled = false,
                    mapMarkersClickable = false,
                    initialCoordinates = GeoCoordinates(lat, lng),
                    shouldRecenter = false
                )
            )
        } else {
            MapBookingData(mapSettings = null)
        }
    }

    /**
     * Starts the journey sharing session with the provider from the consumer SDK configuration.
     */
    suspend fun startJourneySharing(activity: BookingActivity) {
        when (val result = gpsStatusChecker.getConsumerSdkConfig()) {
            is Result.Success -> {
                // Without a provider id no session is started. A failed initialize or config load
                // is ignored here.
                val providerId = result.value?.providerId ?: return
                when (sessionManager.initialize(activity, getApplication<Application>(), providerId)) {
                    EmptyResult.SignedOut, is EmptyResult.Error -> Unit
                }
            }
            is Result.Failure -> Unit
        }
    }

    private fun onPickupAddressSelectionMarkerClicked() {
        markerClickEvent.postValue(Event(BookingEvent.PickupMarkerClicked))
    }

    fun startLocationUpdates() {
        updateViewState(0)
        // Forces a fresh location fix and keeps its job in refreshJob.
        refreshJob = viewModelScope.launch(Dispatchers.IO) { updateLocation(true, false) }
    }

    /** Posts a one-time event asking the View to check and request location permission. */
    fun showPermissionPrompt() {
        permissionRequestEvent.postValue(Event(BookingEvent.RequestLocationPermission))
    }

    /** Cancels the pending lookup jobs and resets the pickup address state. */
    fun cancelPendingJobs(isBookingProcessStarted: Boolean) {
        // Cancels only the nearby, coordinates and address jobs, and the coverage and refresh jobs
        // keep running. The pickup is then shown as loading and empty.
        nearbyJob?.cancel()
        coordinatesLookupJob?.cancel()
        locationInfoJob?.cancel()
        setPickupAddress(null, true)
        if (isBookingProcessStarted && pickupBooking.ride != null) {
            hasPendingBooking = true
        }
    }

    /** The offer page's requests to reload its offers for a changed address field. */
    val fleetOptions = MutableLiveData<Event<FleetOptionAction>>()

    /** The offer page laid out its default offer: the sheet fits itself to it. */
    fun selectDefaultOffer() = onBottomSheetResized()

    /** A booking flow starts over: no booking is pending. */
    fun resetBookingState() {
        hasPendingBooking = false
    }

    fun onBottomSheetResized() {
        // A null sheet state, before any has been emitted, also counts as not hidden. The rebuild
        // passes false, so no nearby cars are added.
        if (sheetVisibility.value != SheetState.HIDDEN) {
            viewModelScope.launch { saveBooking(pickupBooking, false) }
        }
    }

    /** A ride-tracking page follows a ride: the nearby cars' lookup of the pickup page stops. */
    fun onDriverAssigned() {
        nearbyJob?.cancel()
    }

    /**
     * A ride-tracking page's state changed: the map is laid out again for the sheet; with a ride that has its driver,
     * the map shows the ride's journey sharing session (the car).
     */
    fun onStateRefreshed() {
        // Only a ride in progress gets the confirmed map, built with no previous booking.
        // Otherwise the address-selection map is rebuilt.
        if (pickupBooking.isRideInProgress()) sheetState.value = buildConfirmedSheet(pickupBooking, null) else onBottomSheetResized()
    }

    /** The driver page shows [ride] (its journey sharing trip is the booking's id), or no longer shows one. */
    fun showRide(ride: Ride?) {
        pickupBooking.ride = ride
        // A null ride clears the sharing info, so the confirmed map then carries no journey
        // session.
        pickupBooking.sharingInfo = ride?.id?.let { SharingInfo(it) }
        onStateRefreshed()
    }

    fun refreshLocation() {
        // Unforced, so a disabled location here also posts the LocationError status.
        viewModelScope.launch(Dispatchers.IO) { updateLocation(false, false) }
    }

    /** Builds the [MapModel] for the pickup, via and destination markers. */
    private fun buildSheetContent(
        bookingHelper: BookingHelper,
        isPickupMarkerVisible: Boolean = false,
        isMapLoading: Boolean = false
    ): Event<MapModel> {
        val mapSettings = MapSettingsModel(
            currentLocationEnabled = false,
            shouldSetDefaultZoom = false,
            gestureEnabled = false,
            mapMarkersClickable = isPickupMarkerVisible,
            initialCoordinates = null,
            shouldRecenter = false
        )
        val pickupCoordinates = bookingHelper.pickupAddress?.coordinates
        val pickup = createMapItem(
            type = LocationType.PICKUP,
            mapMarker = calculateSheetPosition(pickupCoordinates, bookingHelper.destinationAddress?.coordinates),
            address = bookingHelper.pickupAddress,
            isLoading = bookingHelper.pickupTime != null,
            pin = when (bookingHelper.pickupTime == null) {
                true -> bookingHelper.eta?.etaMinutes
                false -> null
            },
            timeString = false,
            onClick = { routeEvent.postValue(Event(buildMapOverlay(pickupBooking.pickupAddress?.coordinates))) }
        )
        val destination = createMapItem(
            type = LocationType.DESTINATION,
            mapMarker = calculateSheetPosition(bookingHelper.destinationAddress?.coordinates, bookingHelper.pickupAddress?.coordinates),
            address = bookingHelper.destinationAddress,
            onClick = { routeEvent.postValue(Event(buildMapOverlay(pickupBooking.destinationAddress?.coordinates))) }
        )
        // Via markers are numbered from 1 in list order.
        val viaMarkers = bookingHelper.viaAddresses?.mapIndexed { index, address ->
            ViaMapMarkerModel(
                address.coordinates,
                MapMarkerOnClickListener { routeEvent.postValue(Event(buildMapOverlay(address.coordinates))) },
                index + 1
            )
        }
        sessionManager.reset()
        val routeGeometry = ArrayList<Pair<MapMarkerModel, MapMarkerModel>>()
        val markers = ArrayList<MapMarkerModel>()
        markers.add(pickup)
        if (viaMarkers != null) {
            markers.addAll(viaMarkers)
        }
        markers.add(destination)
        // Connects every marker with the one that follows it
        var previous: MapMarkerModel? = null
        // n markers give n-1 segments. For example, pickup, two vias and destination give (pickup,
        // via1), (via1, via2) and (via2, destination), and with no vias there is one segment from
        // pickup to destination.
        for (marker in markers) {
            if (previous != null) {
                routeGeometry.add(Pair(previous, marker))
            }
            previous = marker
        }
        // Nearby cars are added only when the caller asks for them through isMapLoading.
        val nearbyDrivers = if (isMapLoading) routeRepository.getDriverMarkers() else emptyList()
        val mapModel = MapModel(
            mapSettings = mapSettings,
            pickupMarker = pickup,
            destinationMarker = destination,
            viaMarkers = viaMarkers,
            routes = routeGeometry,
            driversAround = nearbyDrivers,
            googleFleetSession = null
        )
        return Event(mapModel)
    }

    fun setLocateMeButton(isLoading: Boolean, onClick: () -> Unit) {
        // The parameter decides whether the button exists at all: true builds it with the
        // crosshair icon and onClick, and false posts null, which hides it.
        val button = if (isLoading) {
            val description = getString(R.string.pickup_screen_button_locateMe_accessibility)
            BottomSheetModel(
                icon = BottomSheetIcon(description, R.drawable.ic_crosshair),
                action = onClick
            )
        } else null
        locateMeButton.postValue(button)
    }

    private fun setLocateMeEnabled(enabled: Boolean) {
        // When shown, this button's click always starts a forced location request.
        setLocateMeButton(enabled) {
            startLocationUpdates()
        }
    }

    fun setPickupAddress(address: String?, isDestinationLabel: Boolean) {
        isSubmitting.postValue(false)
        pickupBooking.sessionActive = false
        // true marks the pickup as loading and empty, and false clears both. A null address leaves
        // the previous text in place.
        isLoading.postValue(isDestinationLabel)
        isAddressEmpty.postValue(isDestinationLabel)
        address?.let { pickupAddressText.postValue(it) }
    }

    fun updateSheet(isPermissionRequested: Boolean?) {
        // The empty state shows a fixed label, and otherwise the current address text or an empty
        // string.
        val labelModel = if (isAddressEmpty.value == true) getString(R.string.pickup_address_empty_state_label) else pickupAddressText.value.orEmpty()
        val eta = badgeCount.value
        // Visibility first uses the passed hint, then isMapReady's value, and defaults to false.
        // It is applied only once isInitialized is false.
        val isVisible = if (!isInitialized.get()) isPermissionRequested ?: isMapReady.value ?: false else false
        val isLoading = isLoading.value ?: false
        val isSubmitting = isSubmitting.value ?: false

        val model = AddressMapMarkerModel(
            onClick = MapMarkerOnClickListener(::onPickupAddressSelectionMarkerClicked),
            description = labelModel,
            type = LocationType.PICKUP,
            chip = MapMarkerChipEtaModel(true, eta),
            isVisible = isVisible,
            isLoading = isLoading,
            isGooglePlusCode = false
        )

        addressMapMarkerModel.postValue(model)
    }

    fun fetchLocationInfoForCoordinates(
        latitude: Double,
        longitude: Double,
        skipMarkers: Boolean,
        skipGpsPrompt: Boolean,
        isDefaultLocation: Boolean
    ) {
        // While a ride is in progress, none of the three lookups run and pickupBooking keeps its
        // pickup.
        if (pickupBooking.isRideInProgress()) return
        setSheetState(SheetState.WRAP)
        // Only the latest coordinates may write the pickup. Cancelling the previous job, which may
        // still be in the two-second delay, means rapid calls geocode just the last position.
        locationInfoJob?.cancel()
        locationInfoJob = viewModelScope.launch(Dispatchers.IO) {
            setPickupAddress(null, true)
            delay(2000L)
            val result = reverseGeocoder.getAddress(latitude, longitude)
            if (result !is Result.Success) {
                // On a failed reverse geocode, the empty-state label is shown as the address and
                // the fallback use case runs. pickupBooking's pickup address is left unchanged.
                setPickupAddress(getString(R.string.pickup_address_empty_state_label), false)
                addressFallback.execute()
                return@launch
            }
            val address = result.value
            // A plus-code result is kept with a fixed description, and only a named address also
            // emits the WRAP sheet state again.
            if (address.isPlusCode) {
                pickupBooking.pickupAddress = address.copy(description = getString(R.string.pickup_address_unnamed_road))
            } else {
                pickupBooking.pickupAddress = address
                setSheetState(SheetState.WRAP)
            }
            // Book-now is offered only when a pickup is known and there is no destination.
            bookNowAvailableEvent.postValue(
                Event(BookingEvent.BookNowAvailability(pickupBooking.pickupAddress != null && pickupBooking.destinationAddress == null))
            )
            // Without skipGpsPrompt, the map is built from a copy whose pickup sits at the
            // requested coordinates. pickupBooking itself keeps the coordinates the geocoder
            // returned.
            if (skipGpsPrompt) {
                saveBooking(pickupBooking, skipMarkers)
            } else {
                val updatedAddress = address.copy(coordinates = GeoCoordinates(latitude, longitude))
                saveBooking(pickupBooking.copy(pickupAddress = updatedAddress), skipMarkers)
            }
            setPickupAddress(pickupBooking.pickupAddress?.description, false)
            bookingSubmitter.submit(pickupBooking)
        }.also { job ->
            job.invokeOnCompletion { cause ->
                if (cause != null && cause !is CancellationException) noDriversEvent.postValue(Event(BookingEvent.ShowError))
            }
        }
        // The pickup's coverage is checked beside the address; its handler posts the coverage event
        // (a covered default location, used without the phone's, posts none).
        val coverage = Ref.ObjectRef<Boolean?>()
        coverageJob?.cancel()
        coverageJob = viewModelScope.launch(Dispatchers.IO) { fetchCoverage(this@BookingViewModel, latitude, longitude, coverage) }
            .also { it.invokeOnCompletion(CoverageResultHandler(coverage, isDefaultLocation, this, latitude, longitude)) }
        var lookupEta: DomainEta? = null
        pendingLookupId = null
        coordinatesLookupJob?.cancel()
        coordinatesLookupJob = viewModelScope.launch(Dispatchers.IO) {
            lookupEta = cabRepository.getPickupEta(GeoCoordinates(latitude, longitude))
        }.also { job ->
            job.invokeOnCompletion {
                if (!isDefaultLocation) {
                    pendingLookupId = lookupEta?.etaMinutes
                    badgeCount.postValue(pendingLookupId)
                }
            }
        }
    }

    private fun setSheetState(state: SheetState) {
        // Emits on the main thread from a new coroutine, so the state changes after this method
        // returns.
        viewModelScope.launch(Dispatchers.Main) { sheetVisibility.emit(state) }
    }

    override fun onRetry() {
        updateViewState(0)
        viewModelScope.launch(Dispatchers.IO) {
            // The unseen bookings count feeds the badge through updateBadge.
            val items = withContext(Dispatchers.IO) { pickupRepository.getUnseenBookings() }
            updateBadge(items)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The nearby-cars lookup starts only while a pickup is set and no destination is
            // chosen.
            if (pickupBooking.pickupAddress != null && pickupBooking.destinationAddress == null) {
                routeRepository.start(viewModelScope)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Book-now is shown three seconds later, and only if the helper says it should be.
            if (!bookNowHelper.shouldShow()) return@launch
            delay(3000L)
            bookNowHelper.show()
        }
    }

    /** Rebuilds the map model for [pickup] on the main thread. */
    private suspend fun saveBooking(pickup: BookingHelper, pickupBooking: Boolean) {
        // The parameter named pickupBooking shadows the property and only says whether the map
        // includes nearby cars.
        withContext(Dispatchers.Main) { sheetState.value = buildSheetContent(pickup, isMapLoading = pickupBooking) }
    }

}

/** The covered pickup's ETA: the nearest car's minutes, kept for the pickup's badge. */
internal suspend fun fetchEtaForCoordinates(viewModel: BookingViewModel, latitude: Double, longitude: Double) {
    // Sets only the minutes and does not post them to badgeCount. A null ETA result leaves null.
    viewModel.pendingLookupId = viewModel.cabRepository.getPickupEta(GeoCoordinates(latitude, longitude))?.etaMinutes
}

/** Reload the offers for the changed [addressFieldType]. */
class FleetOptionAction(val addressFieldType: com.belronex.core.presentation.AddressFieldType)
