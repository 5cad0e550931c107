package fare

import app.booking.FareType

/** A fare quote: its kind, the amount (the low end for a range) and the high end of a range. */
data class FareEstimate(val type: FareType, val amount: Double, val maxAmount: Double? = null)
