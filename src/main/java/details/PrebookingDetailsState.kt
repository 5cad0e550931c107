package details

/** What a prebooking's details show: its pickup date and time, pickup, stops and destination. */
data class PrebookingDetailsState(
    val date: String = "",
    val time: String = "",
    val pickup: String = "",
    val stops: List<String> = emptyList(),
    val destination: String = "",
)
