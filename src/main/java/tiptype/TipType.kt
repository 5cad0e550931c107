package tiptype

/** How a tip is given: a fixed amount of money or a percentage of the fare. */
enum class TipType { CURRENCY, PERCENTAGE }
