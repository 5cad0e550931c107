/*
 * Retrofit endpoints for the user's promo codes. A GET returns all coupons, and a POST applies a
 * code; both answer with the coupon list as CouponDto items, which toCoupon turns into Coupon.
 */
package coupons

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The server's promo code endpoints. */
interface CouponService {
    @GET("v1/coupons/me")
    suspend fun getCoupons(): Response<List<CouponDto>>

    @POST("v1/coupons/me")
    suspend fun applyCode(@Body body: ApplyCouponBody): Response<List<CouponDto>>
}

data class ApplyCouponBody(val code: String)

data class CouponDto(
    val id: String?,
    val name: String?,
    val amountType: String?,
    val amount: Double?,
    val expiryDate: String?,
) {
    /**
     * amountType must equal a TipType constant's name exactly, else the amount keeps a null type;
     * a null amountType gives no CouponAmount. ZonedDateTime.parse throws on text it can't read.
     */
    fun toCoupon() = Coupon(
        id, name,
        amountType?.let { type -> CouponAmount(tiptype.TipType.values().firstOrNull { it.name == type }, amount) },
        expiryDate?.let { java.time.ZonedDateTime.parse(it) },
    )
}
