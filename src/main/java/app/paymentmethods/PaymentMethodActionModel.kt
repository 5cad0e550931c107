/*
 * A list row for an action, with its text, an optional icon and an optional click handler.
 */
package app.paymentmethods

data class PaymentMethodActionModel(
    val text: String,
    val icon: Int?,
    val onClick: (() -> Unit)?
) : PaymentMethodItem
