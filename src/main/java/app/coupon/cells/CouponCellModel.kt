/*
 * Common type for coupon list rows, keyed by a nullable id.
 */
package app.coupon.cells

/** A row of the coupon list; the id keys the row. */
interface CouponCellModel {
    val id: String?
}
