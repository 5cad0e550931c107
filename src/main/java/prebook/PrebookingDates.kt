/*
 * Reads and saves a prebooking's pickup time through an ErrorReporter, which supplies the current
 * Ride and stores an edited copy.
 */
package prebook

import bookingstore.ErrorReporter
import errors.AppError
import on.Result
import result.Outcome
import java.time.ZonedDateTime

/** Saves a prebooking's new pickup time. */
interface DateTimeSaver {
    suspend fun save(dateTime: ZonedDateTime): Result<ZonedDateTime>
}

/**
 * The pickup time of the prebooking being edited ([edited] holds it): its time, the earliest time it may take (now and
 * [leadMinutes] more: the service needs that much notice), and its save, which refuses a time sooner than that.
 */
class PrebookingDates(private val edited: ErrorReporter, private val leadMinutes: Long) : DateTimeSaver {
    /**
     * A missing booking and a booking without a pickup time both give Failure "No pickup time".
     */
    suspend fun getDate(): Outcome<ZonedDateTime> =
        edited.current()?.pickupTime?.let { Outcome.Success(it) } ?: Outcome.Failure(AppError("No pickup time"))

    /**
     * Read from the clock on every call, so the value moves forward: with leadMinutes 30, a call
     * at 10:00 gives 10:30.
     */
    fun earliest(): ZonedDateTime = ZonedDateTime.now().plusMinutes(leadMinutes)

    override suspend fun save(dateTime: ZonedDateTime): Result<ZonedDateTime> {
        val booking = edited.current() ?: return Result.Failure(AppError("No booking"))
        // isBefore rejects only times strictly earlier. With 30 lead minutes at 10:00, 10:30 is
        // saved and 10:29 is refused as "Too soon".
        if (dateTime.isBefore(earliest())) return Result.Failure(AppError("Too soon"))
        // Only pickupTime changes in the copy; every other field of the booking is kept.
        edited.execute(booking.copy(pickupTime = dateTime))
        return Result.Success(dateTime)
    }
}
