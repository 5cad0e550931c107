package app.booking.offers

import androidx.annotation.DrawableRes

/**
 * A vehicle of the vehicle list: its name and picture, whether it is the one picked (a tap on the row picks it), and
 * for the picked one its seats, fare, ETA, the promo code's discount and whether a booking fee applies.
 */
data class OfferItem(
    val id: String,
    val name: String,
    val subtitle: String? = null,
    @DrawableRes val iconRes: Int? = null,
    val seats: String? = null,
    val fare: String? = null,
    val costContentDescriptor: String? = null,
    val eta: String? = null,
    val vehicle: String? = null,
    val discount: String? = null,
    val wheelchairAccessible: Boolean = false,
    val hasFee: Boolean = false,
    val selected: Boolean = false,
    val onAction: ((String) -> Unit)? = null,
)
