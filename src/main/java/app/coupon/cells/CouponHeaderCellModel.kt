package app.coupon.cells

import uitext.TipHeaderState

/**
 * Cell model for showing a coupon header cell
 */
data class CouponHeaderCellModel(
    override val id: String? = null,
    val cell: TipHeaderState
) : CouponCellModel
