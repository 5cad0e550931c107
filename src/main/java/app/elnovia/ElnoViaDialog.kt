/*
 * Lays out a padded full-width column with the title in the emphasis colour, then the message
 * text, then a full-width primary button driven by the given state.
 */
package app.elnovia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.autocomplete.PrimaryButtonStyled
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import dialog.DialogMessage
import search.ApplyButtonState

/** A ride-tracking page's message: its title, its text and its one action. */
@Composable
fun ElnoViaDialog(title: String, message: DialogMessage, state: ApplyButtonState) {
    Column(Modifier.fillMaxWidth().padding(AppDimens.screenPadding)) {
        Text(text = title, style = AppTypography.title, color = AppTheme.colors.textEmphasis)
        // contentSpacing separates the title from the text, and sectionSpacing sets the button
        // apart from both.
        Spacer(Modifier.height(AppDimens.contentSpacing))
        Text(text = message.text, color = AppTheme.colors.text)
        Spacer(Modifier.height(AppDimens.sectionSpacing))
        PrimaryButtonStyled(modifier = Modifier.fillMaxWidth(), buttonState = state)
    }
}
