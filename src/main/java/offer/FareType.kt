package offer

/** How firm a paired ride's fare is. */
enum class FareType { Fixed, Range, Estimated }

/** The paired ride's fare for its route. */
data class FareOffer(val type: FareType, val amount: Double, val currency: String)
