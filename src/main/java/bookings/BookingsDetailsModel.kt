package bookings

import app.autocomplete.PaymentDetail

/**
 * A booking's payment details as the booking card shows them: a header notice, the fare summary
 * row, two side-by-side rows, a note, and whether the card-authorisation notice is shown.
 */
data class BookingsDetailsModel(
    val notice: String? = null,
    val detail: PaymentDetail? = null,
    val extra: PaymentDetail? = null,
    val itemsRow: PaymentDetail? = null,
    val note: PaymentDetail? = null,
    val showPaymentNotice: Boolean = false,
)
