package app.tips.viewmodel

/** A cell's title and optional second line. */
data class CellModel(
    val title: String,
    val subtitle: String? = null,
)
