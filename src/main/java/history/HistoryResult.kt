/*
 * One page of past rides with a flag marking the last page, or the error that stopped the load.
 */
package history

import errors.AppError
import fe.Ride

sealed class HistoryResult {
    data class Success(val rides: List<Ride>, val lastPage: Boolean) : HistoryResult()
    data class Error(val error: AppError) : HistoryResult()
}
