/*
 * Being sealed makes a when over the three outcomes exhaustive. Failure's error is null when no
 * cause is known, as after a sync that returns no currency.
 */
package app.fleetsresult

import app.fleet.FleetsResponse

/** The fleets for the route: found, none serving the addresses, or the request failed. */
sealed class FleetsResult {
    data class Success(val response: FleetsResponse) : FleetsResult()
    object NoFleetsToAddress : FleetsResult()
    data class Failure(val error: Throwable?) : FleetsResult()
}
