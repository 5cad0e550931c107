/*
 * Supplies the promo code as a Result instead of a nullable value, so callers handle its absence
 * as a failure.
 */
package booking

import coupons.Coupon
import errors.AppError
import on.Result

/** The booking's promo code. */
interface BookingRepository {
    /**
     * Suspends, although the implementation below only reads a lambda.
     */
    suspend fun getCoupon(): Result<Coupon>
}

/** The promo code applied on the offer page ([coupon]); none: a failure. */
class BookingRepositoryImpl(private val coupon: () -> Coupon?) : BookingRepository {
    /**
     * coupon() runs on every call, so a code applied after construction is picked up. A null
     * becomes a Failure carrying AppError.
     */
    override suspend fun getCoupon(): Result<Coupon> = coupon()?.let { Result.Success(it) } ?: Result.Failure(AppError("No promo code"))
}
