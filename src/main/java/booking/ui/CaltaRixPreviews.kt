/*
 * Composable sample content for the fleet row: a fixed list of three fleet options passed to
 * fleetList. It also holds the spacer lambdas that LazyRowBuilder places before and after the row
 * items, and a wrapper that draws the sample on a Surface.
 */
package booking.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import models.TaxiOption
import theme.Dimens

object CaltaRixPreviews {
    // Leading spacer of the fleet row
    val headerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(Dimens.spacing))
    }

    // Trailing spacer of the fleet row
    val footerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(Dimens.spacing))
    }

    /**
     * The options differ only in text and enabled flag; only the second is enabled, and every
     * click handler is a no-op.
     */
    val appBarContent: @Composable () -> Unit = {
        fleetList(
            modifier = Modifier.padding(vertical = Dimens.spacing),
            fleets = listOf(
                TaxiOption(
                    id = "fakeId",
                    text = "Fleet One",
                    enabled = false,
                    onClick = FirstFleetClickHandler
                ),
                TaxiOption(
                    id = "fakeId",
                    text = "Fleet Two",
                    enabled = true,
                    onClick = SecondFleetClickHandler
                ),
                TaxiOption(
                    id = "fakeId",
                    text = "Fleet Three",
                    enabled = false,
                    onClick = ThirdFleetClickHandler
                )
            )
        )
    }

    // Sample fleet list shown on a surface
    val previewContent: @Composable () -> Unit = {
        Surface(content = appBarContent)
    }
}
