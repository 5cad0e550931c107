/*
 * No-op selection handler for the coupon sample; the id is ignored.
 */
package booking.ui

val CouponSelectHandler: (String) -> Unit = {}
