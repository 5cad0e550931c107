package app.history.model

/** How a receipt row is drawn: a regular amount or a surcharge. */
enum class HistoryDetailsType { REGULAR, SUBCHARGE }
