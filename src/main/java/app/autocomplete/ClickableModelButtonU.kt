package app.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.models.SelectableButtonModel

/** ClickableModelButton called in source form: runs the lowered one. */
@Composable
fun <T> ClickableModelButton(modifier: Modifier, model: SelectableButtonModel<T>) =
    ClickableModelButton(modifier, model, currentComposer, 0, 0)
