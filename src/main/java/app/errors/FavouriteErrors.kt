/*
 * Feedback events that pair the generic error icon with a message, shown when deleting a favourite
 * fails.
 */
package app.errors

import com.belronex.passengerapp.presentation.base.FeedbackEvent
import com.belronex.unitedtaxis.R

/** Feedback for favourite changes the server did not take. */
object FavouriteErrors {
    object DeleteFailed : FeedbackEvent(iconRes = R.drawable.ic_generic_error, textRes = R.string.favourite_delete_failed)
}
