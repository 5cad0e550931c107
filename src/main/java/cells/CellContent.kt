package cells

/** A cell's title over its value. */
data class CellContent(
    val title: String,
    val value: String,
)
