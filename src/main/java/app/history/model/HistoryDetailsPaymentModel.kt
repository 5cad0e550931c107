/*
 * Holds a payment summary: total, method icon resource, display text and statement descriptor.
 */
package app.history.model

data class HistoryDetailsPaymentModel(
    val totalPrice: String,
    val paymentMethodIconResId: Int,
    val paymentMethodDisplay: String?,
    val bankStatementDescriptor: String?
)
