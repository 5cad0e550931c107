/*
 * Reads the pickup time straight from the draft on each call.
 */
package app.bookingsettings

import booking.BookingHelper
import java.time.ZonedDateTime

/** The booking's settings: its pickup time (null: now). */
interface BookingSettingsUseCase {
    suspend fun pickupTime(): ZonedDateTime?
}

/** The settings of the booking screen's draft. */
class BookingSettingsUseCaseImpl(private val draft: () -> BookingHelper?) : BookingSettingsUseCase {
    /**
     * Both no draft and a draft without a time give null, meaning now.
     */
    override suspend fun pickupTime(): ZonedDateTime? = draft()?.pickupTime
}
