/*
 * Draws nothing while showDialog is false. Otherwise it pins a full-width, raised Surface to the
 * bottom of a Box sized by the caller's modifier, with vertical padding around the content.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppTheme

/** A sheet over the bottom of modifier's bounds showing content while showDialog is set. */
@Composable
fun CustomBottomSheet(modifier: Modifier = Modifier, showDialog: Boolean, content: @Composable () -> Unit) {
    // Returning early removes the sheet from composition entirely, so content keeps no state while
    // the sheet is hidden.
    if (!showDialog) return
    Box(modifier, contentAlignment = Alignment.BottomCenter) {
        // spacingMedium sets both the elevation and the padding.
        Surface(Modifier.fillMaxWidth(), color = AppTheme.colors.background, elevation = AppDimens.spacingMedium) {
            Box(Modifier.padding(vertical = AppDimens.spacingMedium)) { content() }
        }
    }
}
