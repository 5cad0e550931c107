package app.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import search.ApplyButtonState

/** PrimaryButton called in source form: runs the lowered one with the theme's defaults. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, buttonState: ApplyButtonState) =
    PrimaryButton(modifier, buttonState, null, null, false, false, currentComposer, 0, 60)
