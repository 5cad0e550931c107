package row

/** A tappable text row (with an arrow when [showArrow]). */
data class HistoryDetailsRowModel(val title: String, val showArrow: Boolean, val onClick: () -> Unit)
