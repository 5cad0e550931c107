/*
 * Hands the error to the caller's function, which alone decides the resulting CouponServiceResult.
 */
package mapping

import errors.AppError
import model.CouponServiceResult

/** Maps a coupon service error to the result shown for it. */
object CouponServiceMapper {
    fun map(error: AppError, result: (AppError) -> CouponServiceResult): CouponServiceResult = result(error)
}
