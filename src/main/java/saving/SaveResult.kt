/*
 * Three outcomes of a save, so callers can tell a server refusal apart from a thrown failure.
 */
package saving

/** Outcome of saving: stored, failed with an error, or refused by the server. */
sealed class SaveResult {
    object Saved : SaveResult()
    data class Failed(val error: Throwable) : SaveResult()
    object Rejected : SaveResult()
}
