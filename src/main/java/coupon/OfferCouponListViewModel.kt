package coupon

import coupon.list.ActiveCouponListViewModel

/** The coupon list screen's view model: the active coupon list that the coupons flow builds. */
typealias OfferCouponListViewModel = ActiveCouponListViewModel

/** The screen's view is ready: loads the coupons. */
fun OfferCouponListViewModel.onViewReady() = load()

/** The screen is back in front: its list stays as loaded. */
fun OfferCouponListViewModel.onResumed() {}
