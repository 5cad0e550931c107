/*
 * Models a booking's fare, its kind and the tip on top.
 */
package fare

enum class FareType { FIXED, ESTIMATE, RANGE }

/** A booking's fare: its kind, the amount (the low end for a range), the high end of a range, and the tip on top. */
data class Fare(val type: FareType, val amount: Double, val maxAmount: Double? = null, val tipAmount: Double = 0.0) {
    /**
     * Only amount gets the tip, so a range's high end gets none: 10.0 plus a 1.5 tip gives 11.5.
     */
    val withTipAmount: Double get() = amount + tipAmount
}
