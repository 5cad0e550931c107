/*
 * A marker interface with no members, so it adds nothing to implementers.
 */
package coupons

interface CouponUseCase
