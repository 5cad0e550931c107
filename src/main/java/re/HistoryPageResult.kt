/*
 * One history page's rides and whether more follow, or an error.
 */
package re

import errors.AppError
import fe.Ride

sealed class HistoryPageResult {
    data class Success(val bookings: List<Ride>, val hasMore: Boolean) : HistoryPageResult()
    data class Failure(val error: AppError) : HistoryPageResult()
}
