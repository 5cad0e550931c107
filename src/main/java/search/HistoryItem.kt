package search

import fe.BookingStatus

/** One row of a history list; [onClick] gets the row's index. */
data class HistoryItem(
    val id: String?,
    val pickupTime: String,
    val pickupDate: String,
    val pickupAddress: String?,
    val dropoffAddress: String?,
    val stops: List<String>,
    val isPrebooking: Boolean,
    val price: String,
    val status: BookingStatus,
    val serviceCategory: String?,
    val isPriority: Boolean,
    val onClick: (Int) -> Unit,
)

/** The picture and text of an empty history list. */
data class HistoryListState(val imageRes: Int, val message: String)
