/*
 * Source of the current ride: fetching yields a DataResult, while refreshing returns nothing.
 */
package bookingdata

import fe.Ride
import on.DataResult

/** The current booking: fetched from the server, or refreshed in place. */
interface BookingFetcher {
    suspend fun fetchBooking(): DataResult<Ride>
    suspend fun refreshBooking()
}
