/*
 * Top-level dimension values for the tip screens, each read from resources during composition.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.belronex.unitedtaxis.R

/**
 * Padding of each item in the tip grid.
 */
val tipGridItemPadding: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.tip_grid_item_padding)

/**
 * Horizontal padding at a tip screen's edges.
 */
val screenHorizontalPadding: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.screen_horizontal_padding)
