/*
 * Declares the latest-booking-date lookup as a suspend call returning a Result. The only
 * implementation shown always returns a Failure carrying an AppError and never a date.
 */
package maxdate

import errors.AppError
import java.time.ZonedDateTime
import on.Result

/** The latest date a booking may be moved to, if there is one. */
interface GetMaxBookingDateUseCase {
    suspend operator fun invoke(): Result<ZonedDateTime>
}

/** No setting of the app or the server names a latest booking date, so there is none: the picker has no upper bound. */
class GetMaxBookingDateUseCaseImpl : GetMaxBookingDateUseCase {
    override suspend fun invoke(): Result<ZonedDateTime> = Result.Failure(AppError("No latest booking date is set"))
}
