/*
 * Draws the favourite name card as a column: a bookmark icon, the title, a text field bound to
 * mutableState, and an animated error line. Each edit writes the typed text into mutableState
 * first and then calls onTextChange, so the shared state already holds the new text when the
 * callback runs. The error text appears only while the field is enabled and errorMessage is
 * non-null. The red error styling of the field follows the separate error flag.
 */
package app.favourite.confirm

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belronex.unitedtaxis.R
import components.AppTextField
import app.theme.AppDimens
import app.theme.AppTheme

/**
 * Composes the text-entry card used by the favourite detail sheet.
 */
class FavouriteDetailContent(
    private val title: String,
    private val mutableState: MutableState<String>,
    private val onTextChange: (String) -> Unit,
    private val enabled: Boolean,
    private val error: Boolean,
    private val errorMessage: String?
) {
    /**
     * Because invoke is a composable operator, an instance is called like a composable function:
     * FavouriteDetailContent(...)().
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(AppDimens.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_bookmark),
                contentDescription = "",
                modifier = Modifier.size(AppDimens.iconSize),
                tint = AppTheme.colors.primary
            )
            Spacer(Modifier.height(AppDimens.iconSpacing))
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.h4
            )
            Spacer(Modifier.height(AppDimens.titleSpacing))
            // This value is read during composition, so any write to mutableState, from this field
            // or elsewhere, recomposes the card with the new text.
            val value = mutableState.value
            val placeholder = stringResource(R.string.favourite_detail_screen_name_placeholder)
            // Stores the typed text before forwarding it.
            val onValueChange = remember(mutableState, onTextChange) {
                { input: String ->
                    mutableState.value = input
                    // This runs after the state write, so a listener that reads mutableState sees
                    // the same text it receives.
                    onTextChange(input)
                }
            }
            // Clearing only empties mutableState and does not call onTextChange, so the listener
            // is not told about the empty value.
            val onClear = remember(mutableState) {
                { mutableState.value = "" }
            }
            AppTextField(
                value = value,
                placeholder = placeholder,
                onValueChange = onValueChange,
                onClear = onClear,
                enabled = enabled,
                isError = error
            )
            // If enabled is false, the message stays hidden even when errorMessage is set.
            AnimatedVisibility(visible = enabled && errorMessage != null) {
                // The check is repeated inside the lambda because the visible condition does not
                // smart-cast errorMessage there.
                if (errorMessage != null) {
                    Text(text = errorMessage, color = Color.Red)
                }
            }
        }
    }
}
