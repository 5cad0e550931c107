/*
 * Reads the passenger's active bookings from the booking history.
 */
package bookings

import fe.Ride
import qi.HistoryRepository
import re.HistoryPageResult

/** The passenger's bookings that the booking screen badges. */
interface BookingRepository {
    suspend fun getUnseenBookings(): List<Ride>?
}

/** Bookings in progress: the active rides on the first page of the passenger's history. */
class BookingRepositoryImpl(private val historyRepository: HistoryRepository) : BookingRepository {
    /**
     * Only the first history page is checked. A failed page or a missing list gives null, and no
     * active rides gives an empty list.
     */
    override suspend fun getUnseenBookings(): List<Ride>? =
        (historyRepository.fetchPage(0) as? HistoryPageResult.Success)?.bookings?.filter { it.isActive }
}
