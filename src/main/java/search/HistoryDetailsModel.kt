package search

/** The route block of a history details screen. */
data class HistoryDetailsModel(
    val pickupDate: String,
    val pickupTime: String,
    val pickup: String,
    val dropOff: String,
    val stops: List<String>,
)
