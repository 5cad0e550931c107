package app.items.ui

/** The details under the driver page's title: its lines (each shown when set) and the badge's image and label. */
data class DetailsData(
    val title: String? = null,
    val price: Int? = null,
    val paymentMethod: String? = null,
    val currency: String? = null,
    val timestamp: String? = null,
    val imageUrl: String? = null,
    val label: String? = null,
)
