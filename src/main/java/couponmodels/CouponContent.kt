package couponmodels

/** A coupon cell's text: the discount line and an optional description (e.g. the expiry date). */
data class CouponContent(val discount: String, val description: String?)
