/*
 * Prebooking confirmation screen model that fills in the data and analytics hooks of the base
 * prebooking view model. fetchBooking turns the placed booking's payment status into a ride
 * result, and loadPaymentOptions passes the repository's result through. The three request
 * overrides and onBackClick each send one event through the same tracker.
 */
package app.callbacks

import android.app.Application
import mm.DateTimeFormatter
import androidx.lifecycle.MutableLiveData
import prebooking.PlacedBookingRepository as BookingRepository
import prebooking.PlacedBookingRepository
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import dates.DateFormatter
import errors.AppError
import events.PrebookingAddViaEvent
import events.PrebookingBackEvent
import events.PrebookingEditEvent
import events.PrebookingPaymentEvent
import fareformat.GooglePayClient
import app.payment.PaymentStatusResult
import app.paymentinstrument.DomainPaymentInstrument as PaymentOptions2
import prebooking.PaymentProcessor
import prebooking.PrebookingRepository
import prebooking.PreBookingViewModel
import errors.ErrorReporter
import on.Result as Result2
import fe.Ride
import strings.getString
import tracking.DispatcherProvider
import tracking.EventTracker

class PrebookingConfirmationViewModel(
    application: Application,
    dateFormatter: DateFormatter,
    timeFormatter: DateTimeFormatter,
    googlePayClient: GooglePayClient,
    reporter: ErrorReporter,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    onCancel: suspend () -> Unit,
    placedBookingRepository: PlacedBookingRepository,
    paymentProcessor: PaymentProcessor,
    dispatcherProvider: DispatcherProvider,
    configurationRepository: ConfigurationRepository,
) : PreBookingViewModel(
    application,
    dateFormatter,
    timeFormatter,
    googlePayClient,
    reporter,
    configurationRepository,
    onConfirm,
    onClose,
    onCancel
) {
    /**
     * Same repository type as the constructor parameter under its import alias; here it is only
     * used to read the payment status.
     */
    private val bookingRepository: BookingRepository = placedBookingRepository
    /**
     * The payment processor is held as a PrebookingRepository, so only getPaymentOptions is
     * reached through it in this class.
     */
    private val prebookingRepository: PrebookingRepository = paymentProcessor
    /**
     * The dispatcher provider also serves as the event tracker that every trackAsync call in this
     * class posts to.
     */
    private val eventTracker: EventTracker = dispatcherProvider

    /**
     * postValue delivers the title asynchronously, so an observer attached right after
     * construction may briefly see no value.
     */
    val titleLiveData: MutableLiveData<String> = MutableLiveData<String>().apply {
        postValue(this@PrebookingConfirmationViewModel.getString(R.string.prebook_screen_title))
    }

    /**
     * A PaymentStatusResult.Success passes its value on as the Ride; any other result becomes a
     * Failure with a fixed "not found" error, whatever the real cause was.
     */
    override suspend fun fetchBooking(): Result2<Ride> {
        val paymentStatus = bookingRepository.getPaymentStatus()
        return if (paymentStatus is PaymentStatusResult.Success) {
            Result2.Success(paymentStatus.value)
        } else {
            Result2.Failure(AppError("Current booking not found."))
        }
    }

    /**
     * The result is returned unchanged, and a Success may carry null.
     */
    override suspend fun loadPaymentOptions(): Result2<PaymentOptions2?> {
        return prebookingRepository.getPaymentOptions()
    }

    override fun onEditRequested() = trackAsync(eventTracker, PrebookingEditEvent)

    override fun onPaymentRequested() = trackAsync(eventTracker, PrebookingPaymentEvent)

    override fun onAddViaRequested() = trackAsync(eventTracker, PrebookingAddViaEvent)

    /**
     * Unlike the three overrides above, this is not a base hook; it only records the event.
     */
    fun onBackClick() = trackAsync(eventTracker, PrebookingBackEvent)
}
