/*
 * Feedback choices per ride, returned in a Result so loading can fail.
 */
package vi

import fe.Ride
import on.Result
import search.FeedbackOption

/** Gives the feedback choices offered for a ride's rating. */
interface PermissionChecker {
    suspend fun getFeedbackOptions(ride: Ride): Result<List<FeedbackOption>>
}
