/*
 * Adapters and small rows for the profile and autocomplete screens. ScreenWithToolbar renames the
 * tab flags to loading, error and content, then forwards to the app's version. PrimaryButton calls
 * the app's button with fixed extra arguments. ActionableText draws a tappable text that is
 * disabled when its state is. ProfileFieldRow draws a labelled value with an optional title, hint
 * line and trailing icon.
 */
package autocomplete

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import account.DeleteAccountState
import app.theme.AppDimens
import app.theme.AppTheme
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

/** The toolbar above one body state: tab two loading, tab one error, tab zero the content. */
@Composable
fun ScreenWithToolbar(
    tabTwoVisible: Boolean,
    tabOneVisible: Boolean,
    tabZeroVisible: Boolean,
    toolbarState: TipScreenEvent,
    content: @Composable () -> Unit,
) = app.autocomplete.ScreenWithToolbar(isLoading = tabTwoVisible, hasData = tabZeroVisible, error = tabOneVisible,
    toolbar = toolbarState, content = content)

/**
 * Passes the modifier and state on and fixes the remaining parameters. It hands over the ambient
 * composer, so the call joins the surrounding composition.
 */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, state: ApplyButtonState) =
    app.autocomplete.PrimaryButton(modifier, state, null, null, false, false, currentComposer, 0, 60)

/** A tappable text action. */
@Composable
fun ActionableText(modifier: Modifier = Modifier, state: DeleteAccountState, textColor: Color, textStyle: TextStyle) =
    Text(text = state.buttonText, color = textColor, style = textStyle,
        modifier = modifier.clickable(enabled = state.isEnabled, onClick = state.onDeleteAccountClicked).padding(AppDimens.itemSpacing))

/** A labelled profile value with an optional hint line and trailing icon; tappable when it has a click action. */
@Composable
fun ProfileFieldRow(modifier: Modifier = Modifier, enabled: Boolean, viewModel: CommentState) {
    // The handler is read once into a local, so the null check and the call see the same value.
    // The row is clickable only when it is enabled and a handler exists.
    val onClick = viewModel.onClick
    Row(
        modifier = modifier.clickable(enabled = enabled && onClick != null) { onClick?.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            // The title and the extra line are each drawn only when they are non-null.
            viewModel.title?.let { Text(text = it, style = AppTheme.typography.actionText) }
            // When an accessibility description is set, the content description is that
            // description followed by the value: "Name" and "Sam" give "Name Sam". Otherwise the
            // text's own semantics stay.
            Text(text = viewModel.value, modifier = Modifier.semantics {
                viewModel.accessibilityValueDescription?.let { contentDescription = "$it ${viewModel.value}" }
            })
            viewModel.extraText?.let { Text(text = it) }
        }
        // No icon is drawn when trailingIconFirst is null. Because the tint is Unspecified, the
        // icon keeps its own colours.
        viewModel.trailingIconFirst?.let {
            Icon(painterResource(it.resId), contentDescription = it.contentDescription, tint = Color.Unspecified)
        }
    }
}
