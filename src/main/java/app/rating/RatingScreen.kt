/*
 * Draws a ride rating sheet from a view model's observable values. RatingScreen reads each
 * LiveData and the comment state, using fallback defaults until values arrive, and passes them
 * into RatingPage inside AppTheme. RatingPage shows either a progress placeholder or the content,
 * with loading taking priority. RatingContent stacks the message, star bar, feedback options,
 * comment field and submit button in one vertically scrolling column that shares horizontal screen
 * padding.
 */
package app.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.autocomplete.ApplyButton
import app.autocomplete.CommentField
import app.autocomplete.SelectableButton
import app.autocomplete.StarRatingBar
import app.autocomplete.PaddedContent
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import j0.g
import j0.j
import com.belronex.unitedtaxis.R
import search.ApplyButtonState
import search.CommentState
import search.FeedbackOption
import search.RatingState
import java.util.Locale

@Composable
fun RatingScreen(
    viewModel: RatingViewModel
) {
    // The observeAsState defaults hold until the first emission, so with both flags false the page
    // draws nothing until the view model publishes a value.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContentVisible by viewModel.isContentVisible.observeAsState(false)
    val userName by viewModel.messageLiveData.observeAsState("")
    // The placeholder state carries an empty lambda, so the star bar can be drawn before the first
    // emission and nothing happens if it is tapped.
    val ratingState by viewModel.ratingLiveData.observeAsState(RatingState(0f, 0) {})
    val feedback by viewModel.feedbackLiveData.observeAsState(emptyList())
    // Unlike its neighbours, this is read straight from a Compose state through the property
    // delegate, so it needs no initial value and recomposes the screen when it changes.
    val comment by viewModel.commentState
    // Until the view model emits, the submit button shows empty text and its click does nothing.
    val button by viewModel.submitButtonLiveData.observeAsState(ApplyButtonState("", onClick = {}))

    // The children read AppTheme.colors and the typography, so the whole page is drawn inside
    // AppTheme.
    AppTheme {
        RatingPage(
            isProgressVisible = isLoading,
            isContentVisible = isContentVisible,
            userName = userName,
            rating = ratingState,
            comment = comment,
            feedback = feedback,
            button = button
        )
    }
}

/**
 * The defaults let callers omit the flags, which shows the content without a progress indicator.
 */
@Composable
internal fun RatingPage(
    isProgressVisible: Boolean = false,
    isContentVisible: Boolean = true,
    userName: String,
    rating: RatingState,
    comment: CommentState,
    feedback: List<FeedbackOption>,
    button: ApplyButtonState
) {
    // Progress wins: with both flags true, only the placeholder is shown, and with both false,
    // nothing is emitted.
    if (isProgressVisible) {
        PaddedContent(modifier = Modifier.padding(vertical = AppDimens.progressPadding))
    } else if (isContentVisible) {
        RatingContent(
            userName, rating, comment, feedback, button
        )
    }
}


@Composable
fun RatingContent(
    userName: String,
    rating: RatingState,
    comment: CommentState,
    feedback: List<FeedbackOption>,
    button: ApplyButtonState
) {
    // The scroll position is remembered across recompositions, so new values from the view model
    // do not reset it.
    val scrollState = rememberScrollState()
    // Padding comes before verticalScroll, so the top and bottom insets sit outside the scrolling
    // area rather than scrolling with the content.
    Column(
        modifier = Modifier
            .padding(
                top = AppDimens.contentTopPadding,
                bottom = AppDimens.screenPadding,
            )
            .verticalScroll(scrollState)
    ) {
        RatingMessage(
            message = userName,
            modifier = Modifier.padding(horizontal = AppDimens.screenPadding)
        )

        // Each section after the message adds itemSpacing on top to separate it from the one
        // above.
        RatingBar(
            state = rating, modifier = Modifier.padding(
                start = AppDimens.screenPadding, top = AppDimens.itemSpacing, end = AppDimens.screenPadding
            )
        )

        RatingFeedback(
            modifier = Modifier.padding(
                start = AppDimens.screenPadding, top = AppDimens.itemSpacing, end = AppDimens.screenPadding
            ), items = feedback
        )

        RatingComment(
            commentState = comment,
            modifier = Modifier.padding(horizontal = AppDimens.screenPadding, vertical = AppDimens.itemSpacing)
        )

        RatingSubmitButton(
            modifier = Modifier.padding(horizontal = AppDimens.screenPadding), button = button
        )
    }
}

@Composable
fun RatingMessage(
    message: String, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {

        // Drag handle centred above the title
        Image(
            painter = painterResource(id = R.drawable.ic_drag_tab),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(AppDimens.itemSpacing))

        // The text fills the full width so that centred alignment is measured against the column,
        // not the text's own width.
        Text(
            message, modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = AppDimens.titleTopPadding, bottom = AppDimens.itemSpacing),
            color = AppTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = AppTypography.accent.title
        )

        // The divider closes the header, below the title's bottom padding.
        Divider(color = AppTheme.colors.divider)
    }
}

@Composable
fun RatingBar(
    state: RatingState, modifier: Modifier = Modifier
) {
    StarRatingBar(
        rating = state,
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    )
}

@Composable
fun RatingFeedback(
    items: List<FeedbackOption>, modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The heading appears only when there are options, so an empty list leaves just the
        // padded, empty column.
        if (items.isNotEmpty()) {
            Text(
                text = stringResource(R.string.ride_rating_feedback_title),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = AppDimens.titleTopPadding, bottom = AppDimens.itemSpacing),
                color = AppTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = AppTypography.regular.subtitle
            )
        }
        // Selection swaps the colours: a selected option gets a primary background and border,
        // while an unselected one uses the border colour.
        items.forEachIndexed { index, item ->
            val backgroundColor = if (item.isSelected) AppTheme.colors.primary else MaterialTheme.colors.j()
            val contentColor = if (item.isSelected) MaterialTheme.colors.j() else MaterialTheme.colors.g()
            val borderColor = if (item.isSelected) AppTheme.colors.primary else AppTheme.colors.border
            // Show the option as lower case with a capitalised first letter
            val text = item.text.lowercase(Locale.ROOT).replaceFirstChar { it.uppercaseChar() }
            // Keyed on the item, the forwarder is rebuilt only when that option changes, so the
            // button keeps the same click handler across recompositions.
            val onClick = remember(item) { FeedbackForwarder(item) }
            SelectableButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = if (index > 0) AppDimens.itemSpacing else 0.dp),
                state = ApplyButtonState(text, onClick = onClick),
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                borderColor = borderColor,
                isLoading = false
            )
        }
    }
}

@Composable
fun RatingComment(
    commentState: CommentState, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.ride_rating_message_title),
            modifier = Modifier.fillMaxWidth(1f),
            color = AppTheme.colors.primary,
            textAlign = TextAlign.Start,
            style = AppTypography.accent.subtitle
        )

        Spacer(modifier = Modifier.height(AppDimens.commentTitleSpacing))

        // sizeIn caps the field at commentMaxHeight, so long comments stop growing the sheet
        // beyond that height.
        CommentField(
            commentState, modifier = Modifier
                .sizeIn(maxHeight = AppDimens.commentMaxHeight)
                .fillMaxWidth()
        )
    }
}

@Composable
fun RatingSubmitButton(
    button: ApplyButtonState, modifier: Modifier = Modifier
) {
    // then appends full width after the caller's modifier, so the caller's horizontal padding is
    // applied first and the button fills the width that remains.
    ApplyButton(
        state = button, modifier = modifier.then(Modifier.fillMaxWidth(1f))
    )
}
