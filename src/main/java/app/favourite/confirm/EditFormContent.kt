package app.favourite.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The name card of the confirm-favourite screen; [isLoading] marks the name as invalid. */
@Composable
fun EditFormContent(
    text: String,
    textState: MutableState<String>,
    onTextChanged: (String) -> Unit,
    isLoading: Boolean,
    isActionEnabled: Boolean,
    errorMessage: String?
) = FavouriteDetailContent(text, textState, onTextChanged, isActionEnabled, isLoading, errorMessage)()
