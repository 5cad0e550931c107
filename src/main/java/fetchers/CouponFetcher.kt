/*
 * Runs the coupon call through ApiClient.execute and hands the outcome to toCouponResult, which
 * gives the Result callers receive.
 */
package fetchers

import common.ApiClient
import coupons.Coupon
import coupons.CouponService
import coupons.toCouponResult
import on.Result

/** Fetches the user's coupons from the server. */
class CouponFetcher(private val apiClient: ApiClient<CouponService>) {
    suspend fun fetch(): Result<List<Coupon>> =
        apiClient.execute { apiClient.service.getCoupons() }.toCouponResult()
}
