/*
 * Both OfferViewState fields start null and are assigned after construction; RequestResult keeps
 * an absent note, Success(null), apart from a failed read, Failure.
 */
package app.offerscreen

import app.fleet.FareEstimate

/** An offer's state on the page: its ETA's label and its fare. */
class OfferViewState {
    var distanceLabel: String? = null
    var estimate: FareEstimate? = null
}

/** The chosen offer is on the page. */
object OfferLoaded

/** The booking's notes for the driver: read (null: none), or the read failed. */
sealed class RequestResult {
    data class Success(val notes: String?) : RequestResult()
    object Failure : RequestResult()
}
