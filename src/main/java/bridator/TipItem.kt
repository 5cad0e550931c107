package bridator

/** One tip choice of the grid: its label, whether it can be picked and is picked, and what a tap does. */
data class TipItem(
    val label: String,
    val selectable: Boolean = true,
    val isSelected: Boolean = false,
    val action: (() -> Unit)? = null,
    val type: TipItemType = TipItemType.TIP_VALUE,
    val priceText: String? = null,
)
