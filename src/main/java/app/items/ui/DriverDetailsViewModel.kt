/*
 * onBookingUpdated, overridden from the base class, turns the booking into a driver-page ride and
 * posts every field that Controller exposes. The map, call sheet, tip and share actions are
 * lambdas passed in, so this class only decides when to call them. A single coroutine job sends
 * the phone's location. It starts at most once while locationJob is set and is cancelled once the
 * ride is ONROUTE.
 */
package app.items.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.cancel.CancelBookingUseCase
import app.booking.source.BookingSource
import app.elnovia.BaseElnoViaViewModel
import app.signal.RefreshSignal
import booking.Ride
import booking.RideStatus
import booking.toDriverPageRide
import com.belronex.unitedtaxis.R
import coupons.CouponContent
import event.Event
import ff.ConfigurationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livelocation.LiveLocationPreference
import location.LocationSender
import mm.DiscountFormatter
import payment.PaymentMethod
import provider.BookingStateHolder
import resources.resolve
import tracking.EventTracker

/**
 * The driver page of the followed ride: the driver's name, the car and its plate, the minutes until the driver is at
 * the pickup, and the buttons of the ride's stage (cancel, call the driver, share, tip). While the passenger waits, and
 * has chosen to share it, the phone's location goes to the booking.
 */
class DriverDetailsViewModel(
    application: Application,
    bookingSource: BookingSource,
    cancelBookingUseCase: CancelBookingUseCase,
    eventTracker: EventTracker,
    feeFormatter: DiscountFormatter,
    onRideEnded: suspend () -> Unit,
    refreshSignal: RefreshSignal<Boolean>,
    cancelRemote: suspend (String) -> Unit,
    dismissAction: suspend () -> Unit,
    fetchAction: suspend () -> Unit,
    val configurationRepository: ConfigurationRepository,
    val locationSender: PassengerLocationSender,
    private val liveLocationSettings: LocationSender,
    private val openCallSheet: () -> Unit,
    private val share: (String, String) -> Unit,
    private val setTip: () -> Unit,
    private val showOnMap: (Ride?) -> Unit,
) : BaseElnoViaViewModel(
    application, bookingSource, bookingSource, cancelBookingUseCase, eventTracker, feeFormatter, onRideEnded,
    refreshSignal, cancelRemote, dismissAction, fetchAction, configurationRepository,
), Controller {

    /**
     * All fields are set with postValue, so updates can come from any thread and observers receive
     * the latest posted value.
     */
    override val amountText = MutableLiveData<String?>()
    override val listTitle = MutableLiveData<String?>()
    override val itemDetails = MutableLiveData<DetailsData?>()
    override val couponData = MutableLiveData<CouponContent?>()
    override val bottomSheetOptions = MutableLiveData<List<Any?>>()
    override val paymentMethod = MutableLiveData<PaymentMethod?>()

    /** A Google Pay result for the ride: its payment data, or none when the passenger left the sheet. */
    val paymentLiveData = MutableLiveData<Event<String?>>()

    /**
     * The last ride posted. It keeps its old value when onBookingUpdated returns early.
     */
    var ride: Ride? = null
    /**
     * Set once sharing starts and never reset to null, so after a cancel this view model launches
     * no new job.
     */
    private var locationJob: Job? = null

    /**
     * Both loaders go through the same refresh().
     */
    fun loadElnoVia() = refresh()

    fun loadDetails() = refresh()

    /**
     * loadPayment and onPaymentCancelled share paymentLiveData. Only the null payload tells them
     * apart.
     */
    fun loadPayment(json: String) = paymentLiveData.postValue(Event(json))

    fun onPaymentCancelled() = paymentLiveData.postValue(Event(null))

    override fun onClick(method: PaymentMethod) = paymentMethod.postValue(method)

    override fun onBookingUpdated() {
        // Without a booking nothing is posted, and every field keeps its last value.
        val current = booking?.toDriverPageRide() ?: return
        ride = current
        // The map follows the current ride until onCleared hands it null.
        showOnMap(current)
        amountText.postValue(current.driverName)
        // A ride without a vehicle posts a null title.
        listTitle.postValue(current.vehicle?.let { BookingStateHolder.formatVehicle(it, getApplication()) })
        // The title prefers DriverCompletingTextFactory's text and falls back to the stage text.
        // The ETA label shows only while DISPATCHED or PENDING. For example, etaMinutes 4 on
        // PENDING formats ride_tracking_eta_minutes with 4, while on ARRIVED the label is null.
        itemDetails.postValue(DetailsData(
            title = DriverCompletingTextFactory(this)(current) ?: stageText(current.status),
            label = current.etaMinutes?.takeIf { current.status == RideStatus.DISPATCHED || current.status == RideStatus.PENDING }
                ?.let { getApplication<Application>().getString(R.string.ride_tracking_eta_minutes, it) },
        ))
        bottomSheetOptions.postValue(ActionButtonsFactory(this)(current))
        // The location goes out while the passenger waits for the driver, if they chose to share it.
        val waiting = current.status != RideStatus.ONROUTE
        // The preference is read on every update until a job exists. After that, no further job is
        // launched.
        if (locationJob == null && waiting && liveLocationSettings.getStatus() == LiveLocationPreference.SHARE_LIVE_LOCATION) {
            // The job is launched in viewModelScope, so clearing the view model also stops it.
            locationJob = viewModelScope.launch { SendUserLocationCoroutine(this, true, this@DriverDetailsViewModel).run() }
        } else if (!waiting) {
            // locationJob stays set after the cancel, so sharing does not restart if a later
            // update reports a waiting status.
            locationJob?.cancel()
        }
    }

    /**
     * DISPATCHED and any other status have no stage text, so the title is null unless the factory
     * supplies one.
     */
    private fun stageText(status: RideStatus?): String? = when (status) {
        RideStatus.PENDING -> resolve(R.string.ride_tracking_driver_on_the_way)
        RideStatus.ARRIVED -> resolve(R.string.ride_tracking_driver_arrived)
        RideStatus.ONROUTE -> resolve(R.string.ride_tracking_on_board)
        else -> null
    }

    /** The page is gone: the map no longer follows its ride. */
    override fun onCleared() {
        // The map is released before the base class's teardown runs.
        showOnMap(null)
        super.onCleared()
    }

    fun onCancelRideClick() = requestCancellation()

    /** The call sheet, which hands the dialler the driver's (or support's) number. */
    fun onCallDriver() = openCallSheet()

    /** Opens the in-ride tip sheet. */
    fun onSetTip() = setTip()

    /**
     * The URL is shared with the app's name as the second argument.
     */
    fun shareRide(url: String, ride: Ride) = share(url, resolve(R.string.app_name))
}
