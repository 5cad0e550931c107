/*
 * Reports whether a promo code is applied to the booking.
 */
package app.promorepository

import app.result.DataResult
import app.usecase.UseCase

/** Whether a promo code is applied to the booking: [code] gives the applied one. */
class PromoRepository(private val code: () -> String?) : UseCase<Boolean> {
    /**
     * Any non-null code counts, even a blank one.
     */
    override suspend fun invoke(): DataResult<Boolean> = DataResult.Success(code() != null)
}
