/*
 * Provides two dialog wrappers that never track their own visibility. Each turns the caller's
 * setShowDialog callback into a dismiss action that passes false, so the caller owns the shown
 * flag and must stop composing the dialog once false arrives. BasicDialog widens the dialog window
 * to the screen and places a rounded-top card holding the given content at its bottom edge.
 * TitledDialog keeps the platform dialog width and stacks, in order, a title row, a divider, a
 * scrollable content area and a full-width OK button.
 */
package app.norvatix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import search.ApplyButtonState

import com.belronex.unitedtaxis.R

import components.CustomButton

import l1.c_2

import theme.Dimens

import app.theme.AppTheme

@Composable
fun BasicDialog(
    setShowDialog: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    // remember keyed on setShowDialog keeps one dismiss lambda across recompositions and rebuilds
    // it only when the caller passes a different callback instance.
    val onDismiss = remember(setShowDialog) { { setShowDialog(false) } }
    // Turning off usePlatformDefaultWidth lets the dialog window span the whole screen width,
    // which the bottom card relies on to stretch edge to edge.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Card anchored to the bottom of the screen with rounded top corners
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Clipping comes before background so the surface colour is drawn inside the rounded
            // top corners; the bottom padding uses its own dimension, unlike the other three
            // sides.
            Card(
                modifier = c_2.j(Modifier)
                    .clip(RoundedCornerShape(topStart = Dimens.cornerRadius, topEnd = Dimens.cornerRadius))
                    .background(AppTheme.colors.surface)
                    .padding(
                        start = Dimens.dialogPadding,
                        top = Dimens.dialogPadding,
                        end = Dimens.dialogPadding,
                        bottom = Dimens.dialogBottomPadding
                    )
            ) {
                content()
            }
        }
    }
}

@Composable
fun TitledDialog(
    title: String,
    setShowDialog: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    val onDismiss = remember(setShowDialog) { { setShowDialog(false) } }
    // Default DialogProperties apply here, so unlike BasicDialog this dialog keeps the platform's
    // width.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = c_2.j(Modifier)
                .clip(AppTheme.shapes.dialog)
                .background(AppTheme.colors.surface)
                .padding(Dimens.dialogPadding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    style = AppTheme.typography.secondary.body,
                    color = AppTheme.contentColors.title
                )
            }
            Divider()
            Spacer(modifier = Modifier.height(Dimens.dialogPadding))
            // weight(1f, fill = false) lets this area take no more than the height left after the
            // title, divider, spacers and button, and less when the content is short, so long
            // content scrolls here while the OK button stays on screen.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
            ) {
                content()
            }
            Spacer(modifier = Modifier.height(Dimens.dialogPadding))
            // OK has the same effect as a dismiss: it only calls setShowDialog(false). Named: the two false flags were
            // written for another order of ApplyButtonState's flags and meant a usable button.
            CustomButton(
                Modifier.fillMaxWidth(),
                ApplyButtonState(
                    stringResource(R.string.dialog_button_ok),
                    onClick = remember(setShowDialog) { { setShowDialog(false) } }
                )
            )
        }
    }
}
