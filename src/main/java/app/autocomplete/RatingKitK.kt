/*
 * Provides the rating screen's controls: a filled apply button, an outlined choice button, a
 * tappable star bar and a comment field. All of them take their text, flags and callbacks from
 * state models and report user input back through those models' callbacks instead of holding
 * state. The star bar calls onRatingChanged with a whole-number rating. The comment field passes
 * only edits within the length limit to onTextChanged. The displayed value and rating change only
 * when the caller feeds a new state back in.
 */
package app.autocomplete

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import search.ApplyButtonState
import search.CommentState
import search.RatingState

/** The filled main button of a screen, from its model; a spinner replaces the text while loading. */
@Composable
fun ApplyButton(state: ApplyButtonState, modifier: Modifier = Modifier) {
    // A hidden button composes nothing at all and takes no layout space; SelectableButton has no
    // such check.
    if (!state.isVisible) return
    Button(
        onClick = state.onClick,
        modifier = modifier,
        enabled = state.isEnabled && !state.isLoading,
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primary, contentColor = AppTheme.colors.onPrimary)
    ) {
        // While loading, the button stays in place but is disabled and shows a 20dp spinner in the
        // onPrimary colour instead of the label.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = AppTheme.colors.onPrimary, strokeWidth = 2.dp)
        } else {
            Text(state.text, style = AppTheme.buttonTypography.button)
        }
    }
}

/** An outlined choice button in the given colours. */
@Composable
fun SelectableButton(
    modifier: Modifier = Modifier,
    state: ApplyButtonState,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    isLoading: Boolean = false,
) {
    // Loading here comes from the isLoading parameter, not from state.isLoading. It only disables
    // the button; no spinner is shown.
    OutlinedButton(
        onClick = state.onClick,
        modifier = modifier,
        enabled = state.isEnabled && !isLoading,
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = backgroundColor, contentColor = contentColor)
    ) {
        Text(state.text, style = AppTheme.buttonTypography.button)
    }
}

/** A row of stars; tapping the n-th star gives rating n. */
@Composable
fun StarRatingBar(
    rating: RatingState,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    Row(modifier = modifier, horizontalArrangement = horizontalArrangement) {
        // Stars run from 1 to ratingCount, so a ratingCount of 0 gives an empty row.
        for (star in 1..rating.ratingCount) {
            // Star n is primary-coloured when n <= rating. With 5 stars and rating 3.5, stars 1 to
            // 3 are filled and 4 and 5 use the border colour. Tapping star 4 sends 4f.
            Icon(
                Icons.Filled.Star,
                contentDescription = star.toString(),
                modifier = Modifier.size(40.dp).clickable { rating.onRatingChanged(star.toFloat()) },
                tint = if (star <= rating.rating) AppTheme.colors.primary else AppTheme.colors.border
            )
        }
    }
}

/** A multi-line text field from its model: title, value, placeholder, length limit and change handler. */
@Composable
fun CommentField(
    commentState: CommentState,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
) {
    Column {
        // The title line appears only when the model has one.
        commentState.title?.let { Text(it, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body) }
        // The field is controlled by commentState.value. An edit longer than maxLength is never
        // passed on, so the text stays as it was. With a limit of 10, typing an 11th character or
        // pasting 15 leaves the old text; the paste is not cut short. The placeholder prefers
        // placeholder over hint and is absent when both are null.
        OutlinedTextField(
            value = commentState.value,
            onValueChange = { text ->
                val limit = commentState.maxLength
                if (limit == null || text.length <= limit) commentState.onTextChanged?.invoke(text)
            },
            modifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier,
            enabled = commentState.isEnabled,
            placeholder = (commentState.placeholder ?: commentState.hint)?.let { { Text(it) } },
            colors = TextFieldDefaults.outlinedTextFieldColors(cursorColor = AppTheme.colors.cursor, focusedBorderColor = AppTheme.colors.primary)
        )
    }
}
