package coupons

import common.ApiResult
import errors.AppError
import on.Result
import retrofit2.HttpException

/** Turns a coupon call's answer into the coupons it returns, or the server's error code. */
internal fun ApiResult<List<CouponDto>>.toCouponResult(): Result<List<Coupon>> = when (this) {
    is ApiResult.Success -> Result.Success(data.orEmpty().map { it.toCoupon() })
    is ApiResult.Error -> Result.Failure(AppError(error.message, code = (error as? HttpException)
        ?.response()?.errorBody()?.string()?.let { Regex("\"code\"\\s*:\\s*\"([^\"]+)\"").find(it)?.groupValues?.get(1) }))
}
