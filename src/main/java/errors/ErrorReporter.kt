/*
 * Logs a booking draft's pickup and destination descriptions at info level, then answers SignedOut
 * whatever was logged.
 */
package errors

import android.util.Log
import booking.BookingHelper
import outcome.Result

/** Reports the booking draft's state when locating the pickup fails or completes. */
interface ErrorReporter {
    suspend fun submit(booking: BookingHelper): Result
}

class ErrorReporterImpl : ErrorReporter {
    override suspend fun submit(booking: BookingHelper): Result {
        // A missing address or description prints as null.
        Log.i("Booking", "pickup=${booking.pickupAddress?.description} destination=${booking.destinationAddress?.description}")
        return Result.SignedOut
    }
}
