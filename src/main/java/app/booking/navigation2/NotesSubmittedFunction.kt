/*
 * Wraps the offer view model so that each invocation reports that the notes were submitted.
 */
package app.booking.navigation2

import app.offerscreen.OfferViewModelImpl

private class NotesSubmittedFunction(private val target: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        target.onNotesSubmitted()
    }
}
