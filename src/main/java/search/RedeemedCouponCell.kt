package search

/** A redeemed coupon's cell: the same discount and description lines as an added one. */
typealias RedeemedCouponCell = couponmodels.CouponContent
