/*
 * Serializable base of every payment method, each known by an id that may be null.
 */
package payment

import java.io.Serializable

/** A way to pay for a ride (a stored card, a wallet, ...), known by its id. */
abstract class PaymentMethod : Serializable {
    abstract val id: String?
}
