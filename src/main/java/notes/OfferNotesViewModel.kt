/*
 * Fills the base view model's state from the caller's lambdas and sends each edit back through
 * onNotesChanged.
 */
package notes

import android.app.Application
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.unitedtaxis.R
import search.CommentState
import search.OfferListItemPickup
import strings.getString

/**
 * The offer page's notes for the driver: the pickup they are for and the note, kept for the booking ([notes], sent with
 * its request); a pickup where finding the passenger is hard shows the help notice. Closing it runs [onDismiss].
 */
class OfferNotesViewModel(
    application: Application,
    private val pickup: () -> DomainAddress?,
    private val notes: () -> String?,
    private val onNotesChanged: (String) -> Unit,
    private val onDismiss: () -> Unit,
) : app.offers.OfferNotesViewModel(application) {

    /**
     * Reads the lambdas anew on each call, so calling again resets all three values; a null pickup
     * shows empty text.
     */
    fun ensureInitialized() {
        pickupEvent.value = OfferListItemPickup(pickup()?.description.orEmpty())
        // The help notice shows only while the note is null or blank.
        helpScreenVisible.value = notes().isNullOrBlank()
        commentState.value = CommentState(value = notes().orEmpty(), placeholder = getString(R.string.offer_notes_placeholder),
            onTextChanged = ::onTextChanged)
    }

    private fun onTextChanged(text: String) {
        // Forwards the text first, then copies the state, replacing only the text and keeping the
        // placeholder and callback.
        onNotesChanged(text)
        commentState.value = commentState.value.copy(value = text)
    }

    override fun requestDismiss() = onDismiss()
}
