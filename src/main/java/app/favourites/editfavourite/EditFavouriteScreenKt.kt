/*
 * Composable UI for editing a favourite. The view-model overload reads LiveData and Compose state
 * and passes plain state values to the stateless overload, which wraps the form in a toolbar
 * screen. The form stacks the name field, the address field and a full-width button, spaced by the
 * theme dimensions. Loading, data and error flags are fixed, so the toolbar screen always shows
 * its content.
 */
package app.favourites.editfavourite

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.autocomplete.LocationField
import app.autocomplete.LocationFieldWithActions
import app.autocomplete.PrimaryButtonStyled
import app.autocomplete.ScreenWithToolbar
import app.theme.AppDimens.fieldSpacing
import app.theme.AppDimens.screenPadding
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

@Composable
fun EditFavouriteScreen(
    toolbarState: TipScreenEvent,
    favouriteState: CommentState,
    secondaryFavouriteState: CommentState,
    actionButtonState: ApplyButtonState,
) {
    ScreenWithToolbar(
        isLoading = false,
        hasData = true,
        error = false,
        toolbar = toolbarState,
    ) {
        EditFavouriteContent(
            favouriteState = favouriteState,
            secondaryFavouriteState = secondaryFavouriteState,
            actionButtonState = actionButtonState,
        )
    }
}

@Composable
fun EditFavouriteScreen(
    viewModel: EditFavouriteViewModel,
) {
    // observeAsState gives a default toolbar until uiState gets its first value, then recomposes
    // on each later value.
    val toolbarState: TipScreenEvent by viewModel.uiState.observeAsState(initial = TipScreenEvent())
    // nameFieldState carries the delete button; until setupForm sets it, the button shows empty
    // text.
    val actionButtonState: ApplyButtonState by viewModel.nameFieldState.observeAsState(
        ApplyButtonState(
            text = "",
        ),
    )

    EditFavouriteScreen(
        toolbarState = toolbarState,
        favouriteState = viewModel.favouriteState.value,
        secondaryFavouriteState = viewModel.secondaryFavouriteState.value,
        actionButtonState = actionButtonState,
    )
}

@Composable
fun EditFavouriteContent(
    favouriteState: CommentState,
    secondaryFavouriteState: CommentState,
    actionButtonState: ApplyButtonState,
) {
    Column(
        modifier =
            Modifier
                .padding(start = screenPadding, end = screenPadding, bottom = screenPadding),
    ) {
        // The name field gets new focus requesters on each composition.
        LocationFieldWithActions(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = fieldSpacing),
            enabled = true,
            state = favouriteState,
            focusRequester = FocusRequester(),
            nextFocusRequester = FocusRequester(),
        )

        // The address field is driven only by secondaryFavouriteState, which setupForm fills.
        LocationField(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = fieldSpacing),
            enabled = true,
            state = secondaryFavouriteState,
        )

        Spacer(modifier = Modifier.height(fieldSpacing))

        PrimaryButtonStyled(
            modifier = Modifier.fillMaxWidth(),
            buttonState = actionButtonState,
        )
    }
}
