/*
 * Follows one booking. refresh loads it once, then a fixed-rate Timer polls it through
 * FetchBookingDetailsContinuation, and each result updates booking, bookingLiveData and canCancel.
 * Cancelling runs from the dialog posted by requestCancellation to cancelBooking, which runs
 * CancelBookingContinuation in cancelJob and restores canCancel through CancelBookingErrorHandler
 * when the job completes. Polling stops when the ride reaches a final status, on dismiss and in
 * onCleared. Subclasses customise the flow through the empty open hooks.
 */
package app.elnovia

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import tracking.EventTracker
import app.analytics.events.ElnoViaEvent
import app.autocomplete.ButtonState
import app.booking.cancel.CancelBookingUseCase
import fe.Ride
import app.booking.model.isFinal
import app.booking.source.BookingSource
import event.Event
import ff.ConfigurationRepository
import errors.AppError as DomainError
import on.Result as DataResult
import model.DialogModel
import app.payment.PaymentStatusResult
import mm.DiscountFormatter
import app.resources.resolveFormattedString
import app.resources.resolveString
import app.signal.RefreshSignal
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.TipStep
import com.belronex.passengerapp.presentation.base.trackEvent
import com.belronex.unitedtaxis.R
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseElnoViaViewModel(
    application: Application,
    bookingSource: BookingSource,
    private val bookingRepositoryRef: BookingSource,
    val cancelBookingUseCase: CancelBookingUseCase,
    private val errorTracker: EventTracker,
    private val feeFormatter: DiscountFormatter,
    private val onCancelled: suspend () -> Unit,
    private val refreshSignal: RefreshSignal<Boolean>,
    val cancelRemote: suspend (String) -> Unit,
    private val dismissAction: suspend () -> Unit,
    private val fetchAction: suspend () -> Unit,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel(application) {

    /**
     * Last ride loaded successfully, written from background coroutines by refresh and the poll.
     */
    public var booking: Ride? = null
    /**
     * Follows whether the ride has a cancellationFee, and is forced false while a cancel starts.
     * It is written with postValue because its writers run off the main thread.
     */
    val canCancel: MutableLiveData<Boolean> = MutableLiveData()
    val bookingLiveData: MutableLiveData<Ride> = MutableLiveData()
    /** The followed booking as its pages observe it. */
    val stateLiveData: LiveData<Ride> get() = bookingLiveData

    companion object {
        var dismissing = false
    }

    /**
     * Current poll. The timer checks it so polls never overlap, and stopRefreshTimer cancels it.
     */
    private var fetchJob: Job? = null
    /**
     * Set by cancelBooking and cleared when that job completes; while it is set,
     * updateBookingState skips ride-ended handling.
     */
    var cancelJob: Job? = null
    /**
     * Non-null only while polling.
     */
    private var refreshTimer: Timer? = null
    var bookingSource: BookingSource = bookingSource
    /**
     * Filled by the init coroutine; a dialog opened before that finishes formats the fee with the
     * initial value.
     */
    private var currencyCode: String = ""

    /**
     * Poll period in milliseconds passed to scheduleAtFixedRate.
     */
    open fun getRefreshInterval() = 5000L

    init {
        canCancel.map(CancelButtonMapper(this))
        var mediator = MediatorLiveData<ButtonState>().apply {
            addSource(canCancel, ActionStateObserver(this, this@BaseElnoViaViewModel))
            addSource(tabTwoVisibility, ActionStateRelay(this, this@BaseElnoViaViewModel))
        }
        viewModelScope.launch(Dispatchers.Default) {
            currencyCode =
                configurationRepository.getCurrencyCode()
        }
    }

    /**
     * LOADING takes priority over ENABLED. For example, canCancel true with tabTwoVisibility true
     * gives LOADING, and canCancel false or unset with tabTwoVisibility not true gives DISABLED.
     */
    fun buttonState(): ButtonState {
        return if (canCancel.value == true && tabTwoVisibility.value != true) ButtonState.ENABLED else if (tabTwoVisibility.value == true) ButtonState.LOADING else ButtonState.DISABLED
    }

    /**
     * Failure and Empty from the source both become the same DataResult.Failure.
     */
    private suspend fun loadBooking(): DataResult<Ride> {
        return (bookingSource.getBooking()).let {
            when (it) {
                is PaymentStatusResult.Success -> DataResult.Success(it.value)
                is PaymentStatusResult.Failure, PaymentStatusResult.Empty -> {
                    DataResult.Failure(DomainError("Missing booking"))
                }
            }
        }
    }

    final override fun requestDismiss() {
        // Polling stops before awaiting dismissAction, so no fetch posts updates during dismissal;
        // the shared dismissing flag is cleared afterwards.
        viewModelScope.launch(Dispatchers.Default) {
            stopRefreshTimer()
            dismissAction()
            dismissing = false
        }
    }

    suspend fun onRefreshStart() {
    }

    open suspend fun onBookingChanged() {
        fetchAction()
    }

    open fun onBookingUpdated() {
    }

    open fun onRefreshStartSync() {
    }

    open fun onCancelStarted() {
    }

    open fun trackCancelDialogView() {
    }

    /**
     * If the pricing has cancellationFees, the message shows that fee formatted with currencyCode;
     * otherwise it uses the generic text. cancelBooking and trackCancelDialogView are passed to
     * the dialog as callbacks.
     */
    fun requestCancellation() {
        onCancelStarted()
        finishEvents.postValue(
            Event(
                DialogModel(
                    resolveString(
                        this,
                        R.string.elnoVia_dialog_title_cancel
                    ),
                    booking?.pricing?.cancellationFees?.let { fee ->
                        resolveFormattedString(
                            this,
                            R.string.cancel_fees_cancel_popup,
                            feeFormatter.format(fee.toDouble(), currencyCode)
                        )
                    }
                        ?: resolveString(
                            this@BaseElnoViaViewModel,
                            R.string.elnoVia_dialog_text_cancel
                        ),
                    ::cancelBooking,
                    ::trackCancelDialogView
                )
            )
        )
    }

    /**
     * Does nothing without a booking id. Otherwise it shows the loader and posts canCancel false
     * so the button can't start a second cancel.
     */
    private fun cancelBooking() {
        booking?.id?.let { id ->
            onCancelRequested()
            loaderEvents.postValue(Event(TipStep.Shown))
            canCancel.postValue(false)
            val job = viewModelScope.launch(Dispatchers.Default) {
                CancelBookingContinuation(this@BaseElnoViaViewModel, id).run()
            }
            cancelJob = job
            // Runs on every completion of the job, including failure or cancellation.
            job.invokeOnCompletion(CancelBookingErrorHandler(this))
        }
    }

    /**
     * Needs a loaded booking id. A call made while a timer exists does nothing, so at most one
     * poll loop runs.
     */
    fun startRefreshTimer() {
        booking?.id?.let {
            if (refreshTimer == null) {
                // The first tick runs at once and then every getRefreshInterval milliseconds, on
                // the timer's own thread.
                refreshTimer = Timer(false).apply {
                    scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            // Only start a new fetch once the previous one has finished.
                            if (this@BaseElnoViaViewModel.fetchJob?.isCompleted != false) {
                                // Captured before the launch so the continuation can tell whether
                                // this poll changed the booking.
                                val previous = this@BaseElnoViaViewModel.booking
                                this@BaseElnoViaViewModel.fetchJob =
                                    viewModelScope.launch(Dispatchers.Default) {
                                        fetchBookingDetailsContinuation(previous)
                                    }
                            }
                        }
                    }, 0, getRefreshInterval())
                }
            }
        }
    }

    fun stopRefreshTimer() {
        this@BaseElnoViaViewModel.fetchJob?.cancel()
        refreshTimer?.cancel()
        // Cleared so that a later startRefreshTimer builds a new Timer, since a cancelled Timer
        // can't be scheduled again.
        refreshTimer = null
    }

    override fun onCleared() {
        stopRefreshTimer()
        super.onCleared()
    }

    open fun onCancelRequested() {
    }

    open fun onCancelCompleted() {
    }

    /**
     * On failure the previous booking is kept and re-evaluated. If no booking was ever loaded,
     * startRefreshTimer finds no id and polling never starts.
     */
    override fun refresh() {
        onRefreshStartSync()
        viewModelScope.launch(Dispatchers.Default) {
            val response = loadBooking()
            if (response is DataResult.Success) {
                booking = response.value
                bookingLiveData.postValue(response.value)
                updateBookingState()
                startRefreshTimer()
            } else if (response is DataResult.Failure) {
                updateBookingState()
                startRefreshTimer()
            }
        }
    }

    /**
     * Called after every load and every poll.
     */
    fun updateBookingState() {
        booking?.let {
            canCancel.postValue(it.cancellationFee != null)
            // A ride in a final status is no longer polled.
            if ((it.status?.isFinal() ?: false) && cancelJob == null) {
                // Runs only while no cancel job is set. Stopping the timer keeps later ticks from
                // repeating this step.
                trackEvent(this, errorTracker, ElnoViaEvent.RIDE_ENDED)
                stopRefreshTimer()
                viewModelScope.launch(Dispatchers.Default) {
                    onCancelled()
                }
            }
        }
    }

    /**
     * Each tick passes the booking it saw before fetching.
     */
    private suspend fun fetchBookingDetailsContinuation(previousBookingState: Ride?) {
        FetchBookingDetailsContinuation(previousBookingState, this).run()
    }
}
