/*
 * Draws a full-width header: a round close button pinned to the right edge, above a left-aligned
 * title. It keeps no state, and a tap only forwards to onCloseClick, so the caller decides what
 * closing does.
 */
package app.norvatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.belronex.unitedtaxis.R

@Composable
fun ScreenHeader(modifier: Modifier = Modifier, screenTitle: String, onCloseClick: () -> Unit) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The 56 dp box is clipped to a circle before background and clickable are applied, so
        // both the fill and the touch ripple are round. Alignment.End works because the Column
        // fills the width.
        Box(
                modifier = Modifier.size(56.dp).wrapContentSize().clip(CircleShape)
                    .background(AppTheme.colors.closeButtonBackground)
                    .clickable(onClick = { onCloseClick() })
                    .align(Alignment.End),
                contentAlignment = Alignment.Center
        ) {
            // The 28 dp icon sits centred in the 56 dp circle with 14 dp on each side; its null
            // contentDescription gives screen readers no label.
            Icon(
                    modifier = Modifier.size(28.dp).wrapContentSize(),
                    painter = painterResource(id = R.drawable.ic_clear), contentDescription = null, tint = AppTheme.colors.textPrimary
            )
        }
        Text(text = screenTitle, modifier = Modifier.align(Alignment.Start), style = AppTheme.typography.semiBold.heading, color = AppTheme.colors.textPrimary)
    }
}
