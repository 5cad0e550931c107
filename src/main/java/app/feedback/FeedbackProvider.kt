/*
 * Supplies the recipient, subject and body of the feedback e-mail through one suspending call.
 */
package app.feedback

/** Builds the feedback e-mail the about screen sends. */
interface FeedbackProvider {
    suspend fun getRequest(): FeedbackRequest
}

data class FeedbackRequest(val recipient: String, val subject: String, val body: String)
