/*
 * Loads ride history from HistoryDataSource. The paged list uses the filter, sort and
 * completedAtStart fixed at construction, and single bookings are fetched by id. Every request
 * sends the device's current language from Locale.getDefault().
 */
package qi

import datasource.HistoryDataSource
import errors.AppError
import fe.Ride
import history.HistoryResult
import on.Result
import re.HistoryPageResult
import java.util.Locale

interface HistoryRepository {
    /** One page (0-based, 50 bookings) of the list. */
    suspend fun fetchPage(page: Int): HistoryPageResult
    suspend fun fetchBooking(bookingId: String?): Result<Ride>
}

/** The ride history list of one tab (its status [filter] and [sort]) from the history service. */
class HistoryRepositoryImpl(
    private val dataSource: HistoryDataSource,
    private val filter: List<String>,
    private val sort: String,
    private val completedAtStart: String = "",
) : HistoryRepository {

    /**
     * The data source result is mapped so that a page flagged lastPage gives hasMore false, which
     * tells the caller to stop asking for further pages.
     */
    override suspend fun fetchPage(page: Int): HistoryPageResult =
        when (val result = dataSource.fetchHistory(page, filter, PAGE_SIZE, sort, completedAtStart, Locale.getDefault().language)) {
            is HistoryResult.Success -> HistoryPageResult.Success(result.rides, hasMore = !result.lastPage)
            is HistoryResult.Error -> HistoryPageResult.Failure(result.error)
        }

    /**
     * A null id fails at once, without calling the data source.
     */
    override suspend fun fetchBooking(bookingId: String?): Result<Ride> =
        if (bookingId == null) Result.Failure(AppError(message = "no booking id"))
        else dataSource.fetchHistoryDetails(bookingId, Locale.getDefault().language)

    companion object {
        const val PAGE_SIZE = 50
    }
}
