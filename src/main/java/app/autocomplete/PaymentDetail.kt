package app.autocomplete

/** One fee line: its label and amount, whether it is the total, and the gap above it in dp. */
data class PaymentDetail(
    val title: String,
    val value: String,
    val isTotal: Boolean = false,
    val paddingTop: Int = 0,
)
