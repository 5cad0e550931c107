/*
 * Keeps ratings in a process-wide concurrent map keyed by booking id; a later rating for the same
 * id replaces the earlier one.
 */
package ic

import java.util.concurrent.ConcurrentHashMap

/** Takes submitted ride ratings, by booking id, and tells the caller when the submission is done. */
object StringFormatter {
    val submittedRatings = ConcurrentHashMap<String, Float>()

    fun submitRating(bookingId: String?, rating: Float?, callback: () -> Unit) {
        // A null id or rating stores nothing, and the callback still runs.
        if (bookingId != null && rating != null) submittedRatings[bookingId] = rating
        callback()
    }
}
