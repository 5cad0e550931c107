/*
 * Drives the assigning-driver screen on top of BaseElnoViaViewModel, which receives the booking
 * source twice along with the other collaborators. Booking changes reach onBookingUpdated, which
 * picks the short or long wait screen from the booking status and records the booking id and
 * whether to ask about live location. For short waits it then starts the message animation. That
 * animation coroutine is held in animationJob and walks three localized messages while stepping
 * progress segments. The screen reads everything from uiState, and the cancel and refresh hooks
 * only send tracking events.
 */
package elnovia

import android.app.Application

import app.elnovia.BaseElnoViaViewModel

import androidx.lifecycle.viewModelScope

import app.booking.cancel.CancelBookingUseCase
import app.booking.source.BookingSource
import app.signal.RefreshSignal
import fe.BookingStatus

import com.belronex.passengerapp.presentation.base.trackEvent
import com.belronex.unitedtaxis.R

import ff.ConfigurationRepository
import tracking.EventTracker
import livelocation.LiveLocationPreference
import location.LocationSender as LiveLocationSettings
import mm.DiscountFormatter as FareFormatter
import strings.StringResolver.getString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import events.CancelCompletedEvent
import events.CancelDialogShownEvent
import events.CancelRequestedEvent
import events.CancelStartedEvent
import events.DoNotShareLiveLocationEvent
import events.RefreshStartedEvent
import events.ShareLiveLocationEvent

class AssigningDriverViewModel(
    application: Application,
    bookingRepository: BookingSource,
    cancelBookingUseCase: CancelBookingUseCase,
    errorTracker: EventTracker,
    fareFormatter: FareFormatter,
    rideStartFunction: suspend (String) -> Unit,
    rideEndFunction: suspend () -> Unit,
    elnoViaStepFunction: suspend () -> Unit,
    private val notificationsPermissionFunction: suspend () -> Unit,
    paymentProcessor: RefreshSignal<Boolean>,
    private val navigator: EventTracker,
    private val configurationRepository: ConfigurationRepository,
    private val onAssignmentDone: () -> Unit,
    private val liveLocationSettings: LiveLocationSettings,
) : BaseElnoViaViewModel(
    application,
    bookingRepository,
    bookingRepository,
    cancelBookingUseCase,
    errorTracker,
    fareFormatter,
    rideEndFunction,
    paymentProcessor,
    rideStartFunction,
    notificationsPermissionFunction,
    elnoViaStepFunction,
    configurationRepository,
) {

    /**
     * Written by the animation coroutine and by the booking, live-location and UI handlers, always
     * through update so that concurrent writers don't lose each other's fields.
     */
    val uiState = MutableStateFlow(AssigningDriverScreenState())

    /**
     * Resolved once at construction; its size of 3 sets the per-segment delay below.
     */
    private val messages = listOf(
        getString(this, R.string.assigning_driver_trip_message_1),
        getString(this, R.string.assigning_driver_trip_message_2),
        getString(this, R.string.assigning_driver_trip_message_3),
    )
    private var animationJob: Job? = null

    // Shows each message in turn, advancing one progress segment per delay
    private suspend fun animateShortWaitingScreen() {
        val totalProgressSegments = 4
        val totalAnimationDurationInSeconds = 15
        // Integer division: 15 / 3 = 5, and 5 × 1000 gives 5000 ms per segment, so each message
        // stays for 4 × 5000 = 20 s.
        val delayTimeInMillis: Long =
            (totalAnimationDurationInSeconds / messages.size * 1000).toLong()

        messages.forEach { message ->
            uiState.update {
                // Resetting to -1 lets the first increment below show segment 0; the message
                // itself only changes on that first increment.
                it.copy(
                    numberOfSegments = totalProgressSegments,
                    animatedProgressSegment = -1,
                )
            }

            for (i in 0 until totalProgressSegments) {
                // A null animationJob doesn't stop the loop, since null == false is false.
                if (animationJob?.isActive == false) break
                // Break only leaves the segment loop. forEach still moves on to the next message,
                // resets progress and breaks again, so the coroutine ends quickly once the screen
                // is no longer the short wait.
                if (uiState.value.screenType != AssigningDriverScreenType.SHORT_WAIT_SCREEN) break
                uiState.update {
                    it.copy(
                        message = message,
                        numberOfSegments = totalProgressSegments,
                        animatedProgressSegment = it.animatedProgressSegment + 1,
                    )
                }
                // Also a cancellation point: cancel() in startAnimation ends the coroutine here.
                delay(delayTimeInMillis)
            }
        }
    }

    override fun onBookingUpdated() {
        viewModelScope.launch {
            // A status of ASSIGNING_DRIVER_SHORT_WAIT gives the short wait screen; any other
            // status, or a null booking, gives the long one. The sharing prompt shows only while
            // the saved preference is UNKNOWN.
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
                    bookingId = booking?.id,
                    showLiveLocationSharingScreen =
                        liveLocationSettings.getStatus() == LiveLocationPreference.UNKNOWN,
                )
            }

            // Starts the animation when no job exists yet, or after a job has ended or been
            // cancelled.
            if (animationJob?.isActive != true &&
                uiState.value.screenType == AssigningDriverScreenType.SHORT_WAIT_SCREEN
            ) {
                startAnimation()
            }
        }
    }

    /**
     * These base-class hooks only report tracking events through navigator.
     */
    override fun onCancelStarted() {
        trackEvent(navigator, CancelStartedEvent)
    }

    override fun trackCancelDialogView() {
        trackEvent(navigator, CancelDialogShownEvent)
    }

    override fun onCancelRequested() {
        trackEvent(navigator, CancelRequestedEvent)
    }

    override fun onCancelCompleted() {
        trackEvent(navigator, CancelCompletedEvent)
    }

    override fun onRefreshStartSync() {
        trackEvent(navigator, RefreshStartedEvent)
    }

    fun onAssignmentDoneRequested() {
        // The dismissing flag lets onAssignmentDone run once, on the IO dispatcher. startAnimation
        // below still runs on every call and restarts the animation.
        if (!dismissing) {
            dismissing = true

            viewModelScope.launch(Dispatchers.IO) {
                onAssignmentDone()
            }
        }
        startAnimation()
    }

    fun setLiveLocationSharing(shareLocation: Boolean) {
        if (shareLocation) {
            liveLocationSettings.setAction(LiveLocationPreference.SHARE_LIVE_LOCATION)
            trackEvent(navigator, ShareLiveLocationEvent)
        } else {
            liveLocationSettings.setAction(LiveLocationPreference.DO_NOT_SHARE_LIVE_LOCATION)
            trackEvent(navigator, DoNotShareLiveLocationEvent)
        }

        // Hides the prompt whichever choice was saved.
        uiState.update {
            it.copy(showLiveLocationSharingScreen = false)
        }
    }

    /** Loads the followed booking (its polling starts once it is loaded) and asks for the notification permission. */
    fun startAssignment() {
        refresh()
        // Runs in its own coroutine on the Default dispatcher; nothing here waits for it.
        viewModelScope.launch(Dispatchers.Default) { notificationsPermissionFunction() }
    }

    fun startAnimation() {
        // Cancelling the previous job first keeps one animation writing to uiState at a time.
        animationJob?.cancel()
        animationJob = null
        animationJob = viewModelScope.launch { animateShortWaitingScreen() }
    }

}
