/*
 * Sends the code as typed in an ApplyCouponBody through ApiClient.execute. toCouponResult turns
 * that outcome into a Result of coupons.
 */
package usecases

import common.ApiClient
import coupons.ApplyCouponBody
import coupons.Coupon
import coupons.CouponService
import coupons.toCouponResult
import on.Result

/** Applies a promo code to the user's account; success gives the coupons the code added. */
class CouponUseCase(private val apiClient: ApiClient<CouponService>) {
    suspend fun applyCode(code: String): Result<List<Coupon>> =
        apiClient.execute { apiClient.service.applyCode(ApplyCouponBody(code)) }.toCouponResult()
}
