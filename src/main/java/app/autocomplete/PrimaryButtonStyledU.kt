package app.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import search.ApplyButtonState

/** PrimaryButtonStyled called in source form: runs the lowered one with its defaults. */
@Composable
fun PrimaryButtonStyled(modifier: Modifier = Modifier, buttonState: ApplyButtonState) =
    PrimaryButtonStyled(modifier, buttonState, 0L, 0L, 0L, null, null, false, currentComposer, 0, 0xFC)
