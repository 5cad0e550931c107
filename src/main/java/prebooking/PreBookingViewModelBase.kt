/*
 * Base view model for prebooking screens. It keeps the loaded ride and the chosen payment option,
 * and exposes summary and button states as LiveData. Loading and button behaviour are left to
 * subclasses, which assign bookingDetails and selectedPaymentMethod and then call
 * updateBookingDetails to rebuild the summary. submitBooking sends the ride to the booking
 * repository, switching to tab 2 during the request and back to tab 0 afterwards. Dismissal runs
 * the injected suspend handler on a background coroutine.
 */
package prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import c0.DateFormatter
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import cr.SummaryStateBuilder
import ff.ConfigurationRepository
import fe.Ride
import ge.NavigationEvent
import search.ApplyButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.SummaryState
import mm.DateTimeFormatter
import strings.getString
import nm.BookingRepository
import oe.PaymentOption
import on.Outcome
import on.Result
import vl.PaymentRepository

abstract class PreBookingViewModelBase(
    application: Application,
    protected val timeFormatter: DateFormatter,
    protected val currencyFormatter: DateTimeFormatter,
    protected val bookingRepository: BookingRepository,
    protected val paymentRepository: PaymentRepository,
    protected val configurationRepository: ConfigurationRepository,
    protected val onCloseRequested: () -> Unit,
    protected val onNavigate: (NavigationEvent) -> Outcome,
    protected val dismissHandler: suspend () -> Unit
) : BaseViewModel(application) {

    val summaryState = MutableLiveData<SummaryState>()
    val editButtonState = MutableLiveData<ApplyButtonState>()
    val calendarButtonState = MutableLiveData<ApplyButtonState>()

    /**
     * This is null until a subclass assigns it. While it is null, updateBookingDetails posts
     * nothing, and submitBooking switches tabs but sends no request.
     */
    var bookingDetails: Ride? = null
    var selectedPaymentMethod: PaymentOption? = null

    /**
     * The actions are bound method references, so pressing a button calls the subclass's override.
     * postValue lets these states be set from any thread.
     */
    init {
        editButtonState.postValue(
            ApplyButtonState(
                text = getString(R.string.prebook_edit_cta),
                action = this::onEditRequested
            )
        )
        calendarButtonState.postValue(
            ApplyButtonState(
                text = getString(R.string.add_calendar_button_title),
                action = this::onAddViaRequested
            )
        )
    }

    abstract suspend fun loadBookingDetails(): Result<Ride>
    abstract suspend fun loadPaymentOptions(): Result<PaymentOption>

    abstract fun onEditRequested()
    abstract fun onAddViaRequested()
    abstract fun onPaymentRequested()

    protected suspend fun updateBookingDetails() {
        val details = bookingDetails ?: return
        // The summary shows the booking with the selected payment method; the stored booking stays as it is.
        val updatedDetails = details.copy(paymentMethod = selectedPaymentMethod)
        // The configuration is read again on each call, so every rebuilt summary uses the
        // configuration current at that moment.
        summaryState.postValue(
            SummaryStateBuilder.build(
                getApplication(),
                updatedDetails,
                timeFormatter,
                currencyFormatter,
                bookingRepository,
                configurationRepository.getConfiguration()
            )
        )
    }

    final override fun requestDismiss() {
        // A coroutine is launched because this override is not suspending, while the injected
        // handler is.
        viewModelScope.launch(Dispatchers.Default) { dismissHandler() }
    }

    fun submitBooking() {
        // Tab 2 is shown for the duration of the request. invokeOnCompletion returns to tab 0
        // after success, failure, cancellation or an early return when bookingDetails is null.
        selectTab(2)

        viewModelScope.launch(Dispatchers.Default) {
            bookingRepository.requestBooking(
                bookingDetails ?: return@launch,
                autoAuthorise = false
            )
        }.invokeOnCompletion { selectTab(0) }
    }

}
