package coupons

import tiptype.TipType
import java.time.ZonedDateTime

/** A promo code on the user's account: its name, discount and expiry. */
data class Coupon(
    val id: String?,
    val name: String?,
    val amount: CouponAmount?,
    val expiryDate: ZonedDateTime?,
    val fleetId: String? = null,
)

/** A coupon's discount: a money amount or a percentage. */
data class CouponAmount(val type: TipType?, val amountAsType: Double?)
