/*
 * Models payment destinations. The only route is card details, whose card id may be null.
 */
package app.navigation

/** Where the booking's payment leads: a card's details. */
sealed class PaymentRoute {
    data class CardDetails(val cardId: String?) : PaymentRoute()
}
