/*
 * Unwraps the result of the max-date fetch, giving null whenever the outcome is a failure.
 */
package app.prebook.datetime

import java.time.ZonedDateTime
import result.Outcome

private suspend fun DateViewModel.getMaxDate(): ZonedDateTime? {
  return when (val result = analyticsTracker.fetchMaxDate()) {
    is Outcome.Failure -> return null
    is Outcome.Success -> result.value
  }
}
