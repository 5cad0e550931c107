package app.coupon.cells

import search.RedeemedCouponCell

/**
 * Cell model for showing a redeemed coupon cell
 */
data class CouponRedeemedCellModel(
    override val id: String? = null,
    val cell: RedeemedCouponCell
) : CouponCellModel
