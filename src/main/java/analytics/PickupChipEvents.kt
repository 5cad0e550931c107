package analytics

/** The pickup page's Pair & Pay chip was tapped. */
object SummaryRow : AnalyticsEvent("pickup_pairing_chip_selected", "pickup")
