package app.offeritems

import androidx.annotation.DrawableRes

/** The chosen offer's row: the vehicle, its seats and fare, a promo code's discount, and Change when there are others. */
data class OfferItemModel(
    val id: String,
    val name: String,
    val description: String?,
    @DrawableRes val iconRes: Int,
    val seatsLabel: String,
    val price: String,
    val priceDetail: String?,
    val estimateLabel: String?,
    val discount: String?,
    val isWheelchairAccessible: Boolean,
    val onChangeClick: ((String) -> Unit)?,
    val isHighlighted: Boolean,
)

/** A fleet to choose from; toggling it gives its id. */
data class PromoOption(val id: String, val title: String, val isSelected: Boolean, val onToggle: (String) -> Unit)
