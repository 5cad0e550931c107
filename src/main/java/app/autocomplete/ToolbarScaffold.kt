/*
 * Wraps screen content under a top bar with fixed spacing above and below it, then chooses one
 * body state: loading indicator, generic error, or the caller's content. Loading wins over error
 * and error over data, so with all three flags false only the toolbar shows. A background override
 * colours the column and is handed to the toolbar; without it the column uses the Material theme
 * background.
 */
package app.autocomplete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens
import components.AppTopBar as TopBar
import com.belronex.unitedtaxis.R
import search.TipScreenEvent

@Composable
fun ScreenWithToolbar(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    hasData: Boolean,
    error: Boolean,
    toolbar: TipScreenEvent,
    bg: Color? = null,
    padding: Dp = AppDimens.spacingLarge,
    content: @Composable () -> Unit
) {
    // The theme fallback applies to the column only; the toolbar receives the raw, possibly null,
    // override.
    val color = bg ?: MaterialTheme.colors.background

    // The background is drawn before the caller's modifier is chained, so caller padding lands
    // inside the coloured area.
    Column(
        content = {
            Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
            // The toolbar takes the same background override as the screen
            TopBar(toolbar.copy(backgroundColor = bg), padding)
            Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
            if (isLoading) {
                PaddedContent(
                    Modifier.padding(vertical = dimensionResource(R.dimen.padding_large))
                        .align(Alignment.CenterHorizontally)
                )
            } else if (error) {
                GenericError(Modifier.align(Alignment.CenterHorizontally))
            } else if (hasData) {
                content()
            }
        },
        modifier = Modifier
            .background(color, RectangleShape)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
}
