/*
 * Holds a pending ride's fare fields as mutable state, plus an immutable label and amount pair for
 * the offer.
 */
package state

/** The paired ride's fare as its offer shows it; one instance, updated and posted again on each load. */
class PendingBooking {
    var fareLabel: String? = null
    var fareAmount: String? = null
    var isReady: Boolean = false
    var paymentText: String? = null

    /**
     * Null until isReady is true, even when fareAmount is set: fareAmount "12.50" with isReady
     * false gives null.
     */
    val fare: String? get() = fareAmount?.takeIf { isReady }
}

/** The fare line of the pairing's offer. */
data class FareState(val label: String?, val amount: String?)
