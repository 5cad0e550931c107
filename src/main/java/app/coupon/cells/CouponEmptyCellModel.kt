package app.coupon.cells

/**
 * Cell model for showing an empty coupon cell with a text
 */
internal data class CouponEmptyCellModel(
    override val id: String? = null,
    val text: String
) : CouponCellModel
