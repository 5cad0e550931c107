/*
 * Contract for fetching a page of ride history and one ride's details by booking id.
 */
package datasource

import fe.Ride
import history.HistoryResult
import on.Result

interface HistoryDataSource {
    suspend fun fetchHistory(page: Int, filter: List<String>, maxPerPage: Int, sort: String, completedAtStart: String, lang: String): HistoryResult
    suspend fun fetchHistoryDetails(bookingID: String, lang: String): Result<Ride>
}
