package search

/** The pickup row of the offer notes: the pickup address and an optional detail line. */
data class OfferListItemPickup(val title: String = "", val subtitle: String? = null)
