/*
 * Builds the offer notes screen by reading the view model's LiveData values as Compose state and
 * passing them, inside the app theme, to a shared layout. Each observed value has a fallback that
 * is shown until its first emission. The comment field is passed as a slot lambda that renders a
 * padded, full-width CommentField from the view model's comment state.
 */
package app.offers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.autocomplete.CommentField
import components.OfferNotesLayout

import search.CommentState
import search.OfferListItemPickup

import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun OfferNotesScreen(notesViewModel: OfferNotesViewModel) {
    // Until the LiveData emits, the screen sees an empty pickup object and false for each flag, so
    // the layout can compose before any data arrives.
    val pickup by notesViewModel.pickupEvent.observeAsState(OfferListItemPickup())
    val isCorridor by notesViewModel.isCorridor.observeAsState(false)
    val feeScreenVisible by notesViewModel.feeScreenVisible.observeAsState(false)
    val helpScreenVisible by notesViewModel.helpScreenVisible.observeAsState(false)
    // The holder is not observed here; its value is read inside the slot lambda, so the read
    // happens when the layout composes that slot.
    val commentState = notesViewModel.commentState

    AppTheme {
        OfferNotesLayout(
            isCorridor = isCorridor,
            feeScreenVisible = feeScreenVisible,
            helpScreenVisible = helpScreenVisible,
            pickup = pickup,
            commentField = { OfferNotesContainer(commentState.value) }
        )
    }
}

@Composable
fun OfferNotesContainer(commentState: CommentState) {
    // Remember keeps the object from the first composition across recompositions, so the field is
    // not given a fresh one each time.
    val fieldState = remember { b1.r_2() }
    CommentField(
        commentState,
        Modifier
            .padding(AppDimens.mainPaddingSmall)
            .fillMaxWidth()
            .wrapContentHeight(),
        fieldState
    )
}
