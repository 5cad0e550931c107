package app.coupon.cells

import couponmodels.CouponContent
import search.ApplyButtonState

/**
 * Cell model for showing an added coupon cell
 *
 * @param id The value of the cell id
 * @param cell The coupon content shown in the cell
 * @param redeemModel Optional redeem button model
 */
data class CouponAddedCellModel(
    override val id: String?,
    val cell: CouponContent,
    val redeemModel: ApplyButtonState?
) : CouponCellModel
