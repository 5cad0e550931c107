/*
 * Holds the pickup page's side state in LiveData fields the page observes: one-shot Events for
 * mode changes, dismissals, picked addresses and messages, plus the address list and the banner.
 * Clearing the pickup posts a null banner and Event(null) together. fetchCurrentLocation turns the
 * location repository's answer into either a banner or none. Both navigation lambdas default to
 * doing nothing, so a model built without them ignores pairing and delivery taps.
 */
package app.pickup

import android.app.Application
import analytics.AnalyticsEvent
import app.search.BannerMessage
import app.search.BannerType
import app.search.CouponContent
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import com.belronex.unitedtaxis.R
import event.Event
import location.LocationRepository
import location.PickupLocationResult
import locationstate.LocationResult
import rallanor.DomainRallaNor
import tracking.EventTracker

/**
 * The pickup page's state beside its address: the banner telling why there is no usable location or
 * no service, the page's mode changes, and the address picked for the pickup.
 */
class PickupViewModel(
    application: Application,
    val messageSink: EventTracker,
    private val locationRepository: LocationRepository,
    private val goToPairing: () -> Unit = {},
    private val goToDelivery: suspend () -> Unit = {},
) : BaseViewModel(application) {
    val modeSelectedEvents = androidx.lifecycle.MutableLiveData<Event<PickupAddressViewModel.Mode>>()
    val dismissEvents = androidx.lifecycle.MutableLiveData<Event<Unit>>()
    /** The address picked for the pickup; null when the pickup is cleared. */
    val resultEvents = androidx.lifecycle.MutableLiveData<Event<DomainAddress?>>()
    val messages = androidx.lifecycle.MutableLiveData<Event<String>>()
    // A plain list, not wrapped in Event, so every observer gets the latest list.
    val addressResults = androidx.lifecycle.MutableLiveData<List<DomainAddress>>()
    val ratingBanner = androidx.lifecycle.MutableLiveData<BannerMessage?>()

    /** A system message waiting to be shown; while one waits, location events don't change the banner. */
    var pendingRoute: DomainRallaNor? = null

    /** The last location event the page took over. */
    var loadState: PickupLocationResult? = null

    // postValue lets the dismissal come from any thread; values posted before the main thread runs
    // collapse to the last one.
    val onBannerDismissed: () -> Unit = { ratingBanner.postValue(null) }

    /** The Pair & Pay chip's action: pairing with a hailed taxi. */
    fun onPrimaryActionClicked() = goToPairing()

    /** The delivery chip: a delivery has its own addresses, so the ride's destination is left and the delivery order opens. */
    suspend fun onDestinationCleared() = goToDelivery()

    // Reads the string through the Application, so no activity has to be alive.
    fun stringResolver(id: Int): String = getApplication<Application>().getString(id)

    /** Clears the pickup: no address is picked, and the banner goes. */
    fun onPickupCleared() {
        ratingBanner.postValue(null)
        // Event(null) carries the clearing as a one-shot event with no address.
        resultEvents.postValue(Event(null))
    }

    /** With the pickup covered, only a location that can't be read leaves a banner. */
    suspend fun fetchCurrentLocation(): BannerMessage? =
        if (locationRepository.fetchCurrentLocation() is LocationResult.Available) null
        else BannerMessage(CouponContent(stringResolver(R.string.generic_gpsError_title), stringResolver(R.string.generic_gpsError_description)), BannerType.Warning)
}

/** The pickup page's analytics events. */
object PickupEvent {
    /**
     * Held as shared constants, so every report of this event uses the same name and "pickup"
     * value.
     */
    val COVERAGE_UNAVAILABLE = AnalyticsEvent("pickup_coverage_unavailable", "pickup")
}

object DeliveryChipEvent {
    /**
     * Uses the same "pickup" second value as PickupEvent.
     */
    val SELECTED = AnalyticsEvent("pickup_delivery_chip_selected", "pickup")
}
