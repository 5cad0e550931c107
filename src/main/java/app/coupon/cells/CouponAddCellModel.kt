package app.coupon.cells

import search.ApplyButtonState
import search.CommentState

/**
 * Cell model for showing an add coupon cell with an input model
 */
data class CouponAddCellModel(
    override val id: String? = null,
    val inputModel: CommentState,
    val addModel: ApplyButtonState
) : CouponCellModel
