package elnovia

import android.app.Application

import app.booking.navigation2.NotificationsPermissionFunction
import app.booking.navigation2.RideEndFunction
import ridefunctions.RideStartFunction
import app.booking.navigation2.ElnoViaStepFunction

import app.elnovia.BaseElnoViaViewModel

import androidx.lifecycle.viewModelScope

import bookingdetails.toBookingDetailsModel
import bookingmodel.BookingStatus
import bookings.BookingRepository
import bookings.CancelBookingUseCase
import bookingsupport.BookingDataSource
import bookingsupport.FareFormatter

import com.belronex.passengerapp.presentation.base.trackEvent
import com.belronex.unitedtaxis.R

import configuration.ConfigurationRepository
import errors.ErrorTracker
import fare.FareRepository
import faremodel.Fare
import livelocation.LiveLocationPreference
import livelocation.LiveLocationSettings
import navigation.Navigator
import on.Result as Result2
import payments.PaymentProcessor
import ridedetails.RideDetailsStore
import stops.StopsMapper
import stringresources.getString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import events.CancelCompletedEvent
import events.CancelDialogShownEvent
import events.CancelRequestedEvent
import events.CancelStartedEvent
import events.DoNotShareLiveLocationEvent
import events.RefreshStartedEvent
import events.ShareLiveLocationEvent

import pricingitems.toPricingItems

class AssigningDriverViewModel(
    application: Application,
    bookingRepository: BookingRepository,
    cancelBookingUseCase: CancelBookingUseCase,
    errorTracker: ErrorTracker,
    private val bookingFetcher: BookingDataSource,
    private val tripRepository: BookingDataSource,
    private val fareFormatter: FareFormatter,
    private val rideDetailsStore: RideDetailsStore,
    rideStartFunction: RideStartFunction,
    rideEndFunction: RideEndFunction,
    elnoViaStepFunction: ElnoViaStepFunction,
    notificationsPermissionFunction: NotificationsPermissionFunction,
    paymentProcessor: PaymentProcessor,
    private val fareRepository: FareRepository,
    private val navigator: Navigator,
    private val stopsMapper: StopsMapper,
    private val configurationRepository: ConfigurationRepository,
    private val onAssignmentDone: () -> Unit,
    private val liveLocationSettings: LiveLocationSettings,
) : BaseElnoViaViewModel(
    application,
    bookingRepository,
    cancelBookingUseCase,
    errorTracker,
    navigator,
    fareFormatter,
    notificationsPermissionFunction,
    paymentProcessor,
    rideStartFunction,
    rideEndFunction,
    elnoViaStepFunction,
    configurationRepository,
) {

    val uiState = MutableStateFlow(AssigningDriverScreenState())
    var pickupAddress: Fare? = null

    private val messages = listOf(
        getString(R.string.assigning_driver_trip_message_1),
        getString(R.string.assigning_driver_trip_message_2),
        getString(R.string.assigning_driver_trip_message_3),
    )
    private var animationJob: Job? = null

    // Shows each message in turn, advancing one progress segment per delay
    private suspend fun animateShortWaitingScreen() {
        val totalProgressSegments = 4
        val totalAnimationDurationInSeconds = 15
        // Integer division happens before the multiply: with 15 seconds and 3 messages each step
        // waits 5000 ms, so each message runs 4 × 5 s = 20 s and the full pass takes 60 s, not 15.
        // If the message count does not divide 15 evenly, the remainder is dropped.
        val delayTimeInMillis: Long =
            (totalAnimationDurationInSeconds / messages.size * 1000).toLong()

        messages.forEach { message ->
            uiState.update {
                it.copy(
                    numberOfSegments = totalProgressSegments,
                    animatedProgressSegment = -1,
                )
            }

            for (i in 0 until totalProgressSegments) {
                // The loop checks cancellation itself and stops as soon as the job is no longer
                // active.
                if (animationJob?.isActive == false) break
                // Stops advancing once the booking has moved to the long wait screen, so the short
                // wait progress never overwrites it.
                if (uiState.value.screenType != AssigningDriverScreenType.SHORT_WAIT_SCREEN) break
                uiState.update {
                    it.copy(
                        message = message,
                        numberOfSegments = totalProgressSegments,
                        animatedProgressSegment = it.animatedProgressSegment + 1,
                    )
                }
                delay(delayTimeInMillis)
            }
        }
    }

    override fun onBookingUpdated() {
        viewModelScope.launch {
            // The fare is fetched only once. A failed result leaves it null, so the next booking
            // update tries again.
            if (pickupAddress == null) {
                withContext(Dispatchers.IO) {
                    fareRepository.getFare().also {
                        (it as? Result2.Success)?.let {
                            pickupAddress = it.data
                        }
                    }
                }
            }

            // Pricing items stay null unless the booking and its pricing are both present.
            val pricingItems = if (booking == null || booking?.pricing == null) {
                null
            } else {
                booking?.pricing?.toPricingItems(
                    this@AssigningDriverViewModel,
                    fareFormatter,
                    configurationRepository.getCurrencyCode(),
                    true,
                )
            }

            val stops = if (booking?.pricing == null) {
                emptyList()
            } else {
                // The force unwraps depend on the null check just above, since the booking
                // property can change between reads.
                stopsMapper.map(booking!!.pricing!!)
            }

            uiState.update { state ->
                val screenType =
                    if (booking?.status == BookingStatus.ASSIGNING_DRIVER_SHORT_WAIT) {
                        AssigningDriverScreenType.SHORT_WAIT_SCREEN
                    } else {
                        AssigningDriverScreenType.LONG_WAIT_SCREEN
                    }
                state.copy(
                    bookingDetailsAvailable = true,
                    screenType = screenType,
                    bookingsDetailsModel = booking?.let {
                        toBookingDetailsModel(
                            getApplication(),
                            it.copy(fare = pickupAddress),
                            bookingFetcher,
                            tripRepository,
                            rideDetailsStore,
                            configurationRepository.getCurrencyCode(),
                        )
                    },
                    pricingItems = pricingItems,
                    bookingId = booking?.id,
                    stops = stops,
                    showLiveLocationSharingScreen =
                        liveLocationSettings.getPreference() == LiveLocationPreference.UNKNOWN,
                )
            }

            // A job that is still null gives a null comparison, not false, so the first update
            // never starts the animation. It starts only after a job has ended or been cancelled.
            if (animationJob?.isActive == false &&
                uiState.value.screenType == AssigningDriverScreenType.SHORT_WAIT_SCREEN
            ) {
                startAnimation()
            }
        }
    }

    override fun onCancelStarted() {
        trackEvent(navigator, CancelStartedEvent)
    }

    override fun onCancelDialogShown() {
        trackEvent(navigator, CancelDialogShownEvent)
    }

    override fun onCancelRequested() {
        trackEvent(navigator, CancelRequestedEvent)
    }

    override fun onCancelCompleted() {
        trackEvent(navigator, CancelCompletedEvent)
    }

    override fun onRefreshStart() {
        trackEvent(navigator, RefreshStartedEvent)
    }

    fun onAssignmentDoneRequested() {
        // The dismissing flag means the completion callback runs at most once, even if this is
        // requested again.
        if (!dismissing) {
            dismissing = true

            viewModelScope.launch(Dispatchers.IO) {
                onAssignmentDone()
            }
        }
        // The animation restarts on every request, whether or not dismissal was already under way.
        startAnimation()
    }

    fun setLiveLocationSharing(shareLocation: Boolean) {
        if (shareLocation) {
            liveLocationSettings.setPreference(LiveLocationPreference.SHARE_LIVE_LOCATION)
            trackEvent(navigator, ShareLiveLocationEvent)
        } else {
            liveLocationSettings.setPreference(LiveLocationPreference.DO_NOT_SHARE_LIVE_LOCATION)
            trackEvent(navigator, DoNotShareLiveLocationEvent)
        }

        // Any answer, share or not, hides the prompt. It will not return, since the stored
        // preference is no longer unknown.
        uiState.update {
            it.copy(showLiveLocationSharingScreen = false)
        }
    }

    fun startAnimation() {
        // The old job is cancelled before a new one is launched, so two animations never advance
        // the same state at once.
        animationJob?.cancel()
        animationJob = null
        animationJob = viewModelScope.launch { animateShortWaitingScreen() }
    }

}
