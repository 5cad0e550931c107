/*
 * Holds a placed prebooking's ride and payment options, and turns the ride into display strings
 * posted to LiveData. Subclasses supply the fetch, the payment load and the button actions.
 * Loading starts in onViewReady on the IO dispatcher through FetchPreBookingContinuation, and
 * dismissal runs the injected handler on the main dispatcher.
 */
package prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bookingmapping.BookingMapper
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import dates.DateFormatter
import details.PrebookingDetailsState
import errors.ErrorReporter
import fareformat.GooglePayClient
import fe.Ride
import ge.CalendarIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mm.DateTimeFormatter
import on.Result
import search.ApplyButtonState
import strings.getString
import app.paymentinstrument.DomainPaymentInstrument as PaymentOptions

/**
 * A placed prebooking's page: the booking (its date, time, pickup, stops and destination), Edit (handed on through
 * [onCloseRequested]), Add to calendar (the calendar app gets the event) and its closing ([onNavigate]; back:
 * [dismissHandler]). Subclasses load the booking and its payment options, and track the actions.
 */
abstract class PreBookingViewModel(
    application: Application,
    private val dateFormatter: DateFormatter,
    private val timeFormatter: DateTimeFormatter,
    googlePayClient: GooglePayClient,
    reporter: ErrorReporter,
    configurationRepository: ConfigurationRepository,
    val onCloseRequested: () -> Unit,
    val onNavigate: () -> Unit,
    private val dismissHandler: suspend () -> Unit,
) : BaseViewModel(application) {
    /**
     * This class never sets it; updateBookingDetails reads it and does nothing while it is null.
     */
    var ride: Ride? = null
    var paymentOptions: PaymentOptions? = null
    /**
     * Exposes the base view model's navigateEvents.
     */
    val events get() = navigateEvents
    val screenState = MutableLiveData<Int>()
    val detailsState = MutableLiveData<PrebookingDetailsState>()
    /**
     * The Edit and calendar buttons take reference objects built on this view model, while Done
     * calls onNavigate directly.
     */
    val editButtonState = ApplyButtonState(getString(R.string.history_prebooking_edit), onClick = RequestEditPrebookingReference(this))
    val calendarButtonState = ApplyButtonState(getString(R.string.add_calendar_button_title), onClick = RequestAddToCalendarReference(this))
    val closeButtonState = ApplyButtonState(getString(R.string.generic_feedback_done), onClick = { onNavigate() })

    /** Hands the calendar app the event (an insert of a calendar event). */
    val addToCalendarUseCase = CalendarIntent(application)

    abstract suspend fun fetchBooking(): Result<Ride>
    abstract suspend fun loadPaymentOptions(): Result<PaymentOptions?>
    abstract fun onEditRequested()
    abstract fun onPaymentRequested()
    abstract fun onAddViaRequested()

    /**
     * By default an add-to-calendar request goes to onAddViaRequested. The success and failure
     * hooks do nothing unless a subclass overrides them.
     */
    open fun onAddToCalendarRequested() = onAddViaRequested()
    open fun onAddToCalendarSuccess() = Unit
    open fun onAddToCalendarFailure() = Unit

    /** The page shows: its booking is loaded. */
    fun onViewReady() {
        // The continuation is given this view model and runs on the IO dispatcher in
        // viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { FetchPreBookingContinuation(this@PreBookingViewModel).run() }
    }

    /**
     * postValue lets this run off the main thread. Every missing part becomes an empty string or
     * list, and stops without a description are dropped: stops A, one without a description, and C
     * give [A, C].
     */
    fun loadBookingDetails(details: Ride) = detailsState.postValue(PrebookingDetailsState(
        date = details.pickupTime?.let(dateFormatter::format).orEmpty(),
        time = details.pickupTime?.let(timeFormatter::format).orEmpty(),
        pickup = details.origin?.description.orEmpty(),
        stops = details.waypoints?.mapNotNull { it.description }.orEmpty(),
        destination = details.destination?.description.orEmpty()))

    /**
     * Re-posts the details of the held ride, if there is one.
     */
    suspend fun updateBookingDetails() {
        ride?.let(::loadBookingDetails)
    }

    /**
     * postValue lets any thread set the state. If several posts arrive before the main thread
     * runs, only the last is delivered.
     */
    fun updateState(state: Int) = screenState.postValue(state)

    final override fun requestDismiss() {
        // The dismiss handler runs on the main dispatcher in viewModelScope, so it is dropped if
        // the view model is cleared first.
        viewModelScope.launch(Dispatchers.Main) { dismissHandler() }
    }
}
