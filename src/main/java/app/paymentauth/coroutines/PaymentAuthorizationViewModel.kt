/*
 * Abstract view model that drives payment authorization for a booking. refresh starts a Timer that
 * runs PaymentStatusPollTask at once and then every five seconds, while the suspend confirm
 * methods call use cases and send failures to error screens. The Timer, two coroutine Jobs and the
 * errorShown, refreshPaused and requestDismissed flags are mutable state shared across these
 * paths. The timer is cancelled when an error is shown, when payment is confirmed, before
 * onBookingUpdated runs and when the model is cleared. Subclasses supply awaitBookingReady and may
 * override either error state.
 */
package app.paymentauth.coroutines

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fe.BookingUpdateRequest
import fe.Ride
import fi.PaymentAuthorizationStore
import fi.SettingsStore
import event.Event
import ih.ConfirmPaymentMethodUseCase
import ih.PaymentConfirmationUseCase
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lc.PaymentRefreshEvent
import lc.PrebookingPaymentAuthorizationViewModel
import lh.BookingUseCase
import lh.ConfirmUpdateBookingUseCase
import lh.GetBookingDetailsUseCase
import outcome.Result
import on.Result as Result2
import model.CouponServiceResult
import rq.DismissRequestResult
import rq.PreAuthErrorResult
import rq.UnknownCouponResult
import tracking.EventTracker
import tracking.DispatcherProvider

abstract class PaymentAuthorizationViewModel(
    application: Application,
    confirmBookingUseCase: GetBookingDetailsUseCase,
    confirmUpdateBookingUseCase: ConfirmUpdateBookingUseCase,
    confirmPaymentUseCase: ConfirmPaymentMethodUseCase,
    authorizationStore: PaymentAuthorizationStore,
    val onBookingUpdated: (suspend () -> Unit)?,
    val onPaymentConfirmRequired: (suspend () -> Unit)?,
    val onPaymentRetry: (suspend () -> Unit)?,
    val onDismissed: (suspend () -> Unit)?,
    statusRepository: DispatcherProvider
): BaseViewModel(application) {

    /**
     * Each constructor argument is stored under a supertype, so code here sees only the
     * BookingUseCase, PaymentConfirmationUseCase, SettingsStore and EventTracker interfaces.
     */
    val confirmBookingUseCase: BookingUseCase = confirmBookingUseCase
    val confirmUpdateBookingUseCase: BookingUseCase = confirmUpdateBookingUseCase
    val confirmPaymentUseCase: PaymentConfirmationUseCase = confirmPaymentUseCase
    val authorizationStore: SettingsStore = authorizationStore
    val statusRepository: EventTracker = statusRepository

    val genericError = UnknownCouponResult(this::onErrorDismissed)
    /**
     * With enableAutopay set, errorShown is cleared before refresh, because refresh starts no
     * timer while an error is flagged; otherwise dismissal is requested.
     */
    val preAuthError = PreAuthErrorResult {
        viewModelScope.launch(Dispatchers.IO) {
            val enableAutopay = this@PaymentAuthorizationViewModel.authorizationStore.enableAutopay
            if (enableAutopay) {
                errorShown = false
                refresh()
            } else {
                requestDismiss()
            }
        }
    }

    var errorShown = false
    var booking: Ride? = null
    var requestDismissed: Boolean = false
    var refreshPaused: Boolean = false
    var bookingId: String? = null
    var bookingReference: String? = null
    /**
     * A null refreshTimer means polling is off, so every cancel is paired with nulling it, or
     * refresh could never start a timer again.
     */
    var refreshTimer: Timer? = null
    var pendingStatusJob: Job? = null
    var bookingStatusJob: Job? = null

    final override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // The refresh event is tracked on every call, even when no timer is started.
            statusRepository.track(PaymentRefreshEvent)
        }
        // This guard keeps at most one timer running; paused, errored or already-polling states
        // skip it.
        if (!refreshPaused && !errorShown && refreshTimer == null) {
            val timer = Timer()
            val task = PaymentStatusPollTask(this)
            timer.scheduleAtFixedRate(task, 0, 5000L)
            refreshTimer = timer
        }
    }

    override fun onCleared() {
        // The Timer thread is not bound to viewModelScope, so it must be cancelled here
        // explicitly.
        refreshTimer?.cancel()
        refreshTimer = null
        super.onCleared()
    }

    final override fun requestDismiss() {
        // Nothing is dismissed yet: the posted result carries confirmRequestDismiss as its
        // callback.
        finishEvents.postValue(Event(DismissRequestResult(::confirmRequestDismiss)))
    }


    private fun confirmRequestDismiss() {
        // If onPaymentConfirmRequired is null, no jobs are cancelled and nothing runs.
        if (!requestDismissed) {
            viewModelScope.launch(Dispatchers.IO) {
                onPaymentConfirmRequired?.let {
                    cancelPendingJobs()
                    it.invoke()
                }
            }
        }
    }

    fun onErrorDismissed() {
        viewModelScope.launch(Dispatchers.IO) {
            onDismissed?.invoke()
        }
    }

    abstract suspend fun awaitBookingReady()

    open fun getGenericErrorState(): CouponServiceResult = genericError
    open fun getPreAuthErrorState(): CouponServiceResult = preAuthError

    fun cancelPendingJobs() {
        bookingStatusJob?.cancel()
        bookingStatusJob = null
        pendingStatusJob?.cancel()
        pendingStatusJob = null
        // Resetting requestDismissed lets a later dismissal confirmation take effect again.
        requestDismissed = false
    }

    suspend fun confirmBooking() {
        val result = confirmBookingUseCase()
        when (result) {
            is Result2.Success -> {
                // no-op
            }
            is Result2.Failure -> {
                showGenericError()
            }
        }
    }

    suspend fun confirmPayment() {
        // Polling stops before the payment call and is not restarted here on success.
        refreshTimer?.cancel()
        refreshTimer = null
        // Mutable fields are read once into locals, so the use case gets one snapshot of both.
        val bookingId = bookingId
        val reference = bookingReference
        val result = confirmPaymentUseCase(bookingId, reference)
        when (result) {
            is Result.SignedOut -> {
                // no-op
            }
            is Result.Error -> {
                showPreAuthError()
            }
        }
    }

    suspend fun confirmUpdateBooking() {
        val booking = booking
        // A null booking or id becomes an empty string.
        val response = confirmUpdateBookingUseCase(BookingUpdateRequest(bookingId = booking?.id.orEmpty()))
        when (response) {
            is Result.SignedOut -> {
                onPaymentConfirmRequired?.let {
                    cancelPendingJobs()
                    it.invoke()
                }
            }
            is Result.Error -> {
                showGenericError()
            }
        }
    }

    suspend fun awaitStatusThenNotify() {
        // The timer keeps running if onBookingUpdated is null.
        awaitBookingReady()
        onBookingUpdated?.let {
            refreshTimer?.cancel()
            refreshTimer = null
            it.invoke()
        }
    }

    fun showGenericError() {
        // Jobs and timer are cleared even on a repeat call; only tracking and posting are skipped.
        cancelPendingJobs()
        refreshTimer?.cancel()
        refreshTimer = null
        if (!errorShown) {
            viewModelScope.launch(Dispatchers.IO) {
                statusRepository.track(PrebookingPaymentAuthorizationViewModel)
            }
        } else {
            return
        }
        // Once errorShown is true, a second call returns before posting, so one error state is
        // shown per failure sequence.
        errorShown = true
        navigateEvents.postValue(Event(getGenericErrorState()))
    }

    fun showPreAuthError() {
        // This mirrors showGenericError but posts getPreAuthErrorState, whose default handler can
        // resume polling.
        cancelPendingJobs()
        refreshTimer?.cancel()
        refreshTimer = null
        if (!errorShown) {
            viewModelScope.launch(Dispatchers.IO) {
                statusRepository.track(PrebookingPaymentAuthorizationViewModel)
            }
        } else {
            return
        }
        errorShown = true
        navigateEvents.postValue(Event(getPreAuthErrorState()))
    }

}
