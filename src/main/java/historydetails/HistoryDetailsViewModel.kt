/*
 * Holds the live data a past booking's details screen observes and builds its title, currency text
 * and payment row. fetchDetails posts Loading, then on the IO dispatcher stores the configured
 * currency code before handing itself and the booking id to FetchDetailsContinuation. Every update
 * uses postValue, so these calls can run off the main thread while observers receive values on it.
 */
package historydetails

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.history.model.HistoryDetailsBaseModel
import app.history.model.HistoryDetailsDriverModel
import app.history.model.HistoryDetailsPaymentModel
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.booking.DomainMonetary
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import fe.BookingStatus
import fe.Ride
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mm.AddressFormatter
import mm.DateTimeFormatter
import mm.DiscountFormatter
import payment.PaymentMethodType
import qi.HistoryRepository
import row.HistoryDetailsRowModel
import search.HistoryDetailsModel
import strings.StringResolver

/** Details of one past booking: addresses, driver, receipt rows and payment. */
class HistoryDetailsViewModel(
    application: Application,
    val bookingService: HistoryRepository,
    val discountFormatter: DiscountFormatter,
    val addressFormatter: AddressFormatter,
    val dateFormatter: DateTimeFormatter,
    val timeFormatter: DateTimeFormatter,
    private val configurationRepository: ConfigurationRepository,
    private val showFees: (DomainBookingPricing) -> Unit,
) : BaseViewModel(application) {

    /**
     * Each stream feeds one part of the screen; the nullable ones can carry null for a missing
     * driver, tip, fee row or payment.
     */
    val titleLiveData = MutableLiveData<String>()
    val stateLiveData = MutableLiveData<GatewayState>()
    val detailsLiveData = MutableLiveData<HistoryDetailsModel>()
    val driverLiveData = MutableLiveData<HistoryDetailsDriverModel?>()
    val feesLiveData = MutableLiveData<List<HistoryDetailsBaseModel>>()
    val tipLiveData = MutableLiveData<HistoryDetailsBaseModel?>()
    val discountsLiveData = MutableLiveData<List<HistoryDetailsBaseModel>>()
    val showFeesLiveData = MutableLiveData<HistoryDetailsRowModel?>()
    val paymentLiveData = MutableLiveData<HistoryDetailsPaymentModel?>()
    /**
     * Set by fetchDetails before the continuation runs; formatCurrency falls back to it, and
     * getPayment always formats with it.
     */
    var currency: String = ""

    fun fetchDetails(bookingId: String?) {
        showState(GatewayState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // Read first so the currency is in place before any row is formatted.
            currency = configurationRepository.getCurrencyCode()
            FetchDetailsContinuation(this@HistoryDetailsViewModel, bookingId).fetch()
        }
    }

    /**
     * postValue lets the IO coroutine call this; several posts before the main thread runs leave
     * only the last.
     */
    fun showState(state: GatewayState) = stateLiveData.postValue(state)

    /**
     * Completed, cancelled and no-show bookings get their own titles; any other status, or null,
     * gets the generic ride title.
     */
    fun updateTitle(status: BookingStatus?) = titleLiveData.postValue(
        StringResolver.getString(
            this, when (status) {
                BookingStatus.COMPLETED -> R.string.history_details_title_completed
                BookingStatus.CANCELLED -> R.string.history_details_title_cancelled
                BookingStatus.NO_SHOW -> R.string.history_details_title_no_show
                else -> R.string.history_details_title_ride
            }
        )
    )

    /**
     * The amount's own currency wins, otherwise the configured code, e.g. an amount with no
     * currency is formatted with the code fetchDetails stored.
     */
    fun formatCurrency(amount: DomainMonetary): String =
        discountFormatter.formatAmount(amount.currencyAmount, amount.currency ?: currency)

    /**
     * A null pricing is ignored, so showFees is only ever called with pricing present.
     */
    fun onShowFees(pricing: DomainBookingPricing?) {
        pricing?.let(showFees)
    }

    /** The payment row of [booking]; null without a booking or payment details. */
    fun getPayment(booking: Ride?): HistoryDetailsPaymentModel? {
        // Without payment info there is no row, even when the booking has a price.
        val info = booking?.paymentInfo ?: return null
        // The type on the payment info takes precedence over the booking's payment method.
        val type = info.type ?: booking.paymentMethod
        // The total falls back from the paid amount to the booking's total price, then to 0.0;
        // e.g. no paid amount and a 24.0 total shows 24.0 in the configured currency.
        val total = info.totalAmount ?: booking.pricing?.totalPrice ?: 0.0
        return HistoryDetailsPaymentModel(
            totalPrice = discountFormatter.formatAmount(total, currency),
            paymentMethodIconResId = when (type) {
                PaymentMethodType.CASH -> R.drawable.ic_payment_cash
                PaymentMethodType.GOOGLE_PAY -> R.drawable.ic_payment_google_pay
                PaymentMethodType.ACCOUNT -> R.drawable.ic_payment_account
                else -> R.drawable.ic_payment_card
            },
            paymentMethodDisplay = when {
                // A brand and cardLast4 together take precedence over the type; with either
                // missing the type decides, and an unmatched or null type leaves the text null.
                info.cardBrand != null && info.cardLast4 != null ->
                    StringResolver.getString(this, R.string.payment_method_card_format, info.cardBrand, info.cardLast4)
                type == PaymentMethodType.CASH -> StringResolver.getString(this, R.string.payment_method_cash)
                type == PaymentMethodType.GOOGLE_PAY -> StringResolver.getString(this, R.string.payment_method_google_pay)
                type == PaymentMethodType.ACCOUNT -> StringResolver.getString(this, R.string.payment_method_account)
                type == PaymentMethodType.PAIR_AND_PAY -> StringResolver.getString(this, R.string.payment_method_pair_and_pay)
                type == PaymentMethodType.CARD -> StringResolver.getString(this, R.string.payment_method_card)
                else -> null
            },
            bankStatementDescriptor = info.bankStatementDescriptor ?: booking.preAuthorization?.bankStatementDescriptor,
        )
    }
}

/**
 * The screen's load state, posted through stateLiveData.
 */
sealed class GatewayState {
    object Loading : GatewayState()
    object Success : GatewayState()
    object Failure : GatewayState()
}
