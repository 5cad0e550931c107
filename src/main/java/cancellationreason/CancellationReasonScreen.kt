/*
 * Compose UI for a free-text cancellation reason, made of a title, a description, a comment field
 * and a confirm button. CancellationReasonScreen reads the comment state from the view model's
 * Compose state and observes its button LiveData. It then passes both to OtherReasonContent, which
 * only lays them out in a padded column. Typing flows back to the view model through the comment
 * state's callback, and the button's enabled flag and click action also come from the view model.
 */
package cancellationreason

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.unitedtaxis.R
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.LocalAppColors
import search.ApplyButtonState
import search.CommentState
import app.autocomplete.CommentField
import app.autocomplete.PrimaryButton

@Composable
fun CancellationReasonScreen(
    viewModel: CustomCancellationReasonViewModel
) {
    // Until the LiveData emits, a placeholder button with empty text and a click that does nothing
    // is shown.
    val buttonState by viewModel.buttonStateLiveData.observeAsState(
        initial = ApplyButtonState(text = "", onClick = {})
    )

    // Reading reasonState.value during composition subscribes this screen to it, so each edit that
    // replaces the value recomposes the field.
    val reasonState = viewModel.reasonState

    AppTheme {
        OtherReasonContent(
            commentState = reasonState.value,
            buttonState = buttonState
        )
    }
}

@Composable
fun OtherReasonContent(
    commentState: CommentState,
    buttonState: ApplyButtonState
) {
    // Remembered so the same requester survives recomposition and stays tied to the comment field.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .padding(AppDimens.contentPadding)
    ) {

        Text(
            text = stringResource(id = R.string.cancellation_option_other_why),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            style = AppTypography.headings.title
        )

        Spacer(modifier = Modifier.height(AppDimens.titleSpacing))

        Text(
            text = stringResource(id = R.string.cancellation_option_other_description),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            style = AppTypography.body
        )

        Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))

        // Height is capped at 128 dp so the field stops growing past that as text is added.
        CommentField(
            commentState = commentState,
            modifier = Modifier.heightIn(max = 128.dp).fillMaxWidth(),
            focusRequester = focusRequester
        )

        Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))

        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            buttonState = buttonState,
        )
    }
}
