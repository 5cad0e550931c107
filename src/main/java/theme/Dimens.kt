/*
 * Exposes dimension resources as Dp values for composables, grouped in one object so call sites
 * read Dimens.name.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.belronex.unitedtaxis.R

// Spacing and sizes of the shared components, read from res/values/dimens.xml.
object Dimens {
    /**
     * Each getter reads its resource on every access during composition. The value follows
     * resource qualifiers such as screen width and is converted to Dp with the current density.
     * Reading one outside a composable does not compile.
     */
    val chipPadding: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.chip_padding)
    val chipSpacing: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.chip_spacing)
    /**
     * The three clear-icon values set the icon's start padding, the radius of its tap ripple and
     * its size.
     */
    val clearIconPaddingStart: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.clear_icon_padding_start)
    val clearIconRippleRadius: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.clear_icon_ripple_radius)
    val clearIconSize: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.clear_icon_size)
    val cornerRadius: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.corner_radius)
    /**
     * The dialog uses its own bottom padding next to the general dialog padding.
     */
    val dialogBottomPadding: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.dialog_bottom_padding)
    val dialogPadding: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.dialog_padding)
    /**
     * Fields have separate horizontal and vertical padding.
     */
    val fieldPaddingHorizontal: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.field_padding_horizontal)
    val fieldPaddingVertical: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.field_padding_vertical)
    /**
     * Icon height and width are separate resources, so an icon need not be square.
     */
    val iconHeight: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.icon_height)
    val iconPadding: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.icon_padding)
    val iconWidth: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.icon_width)
    /**
     * Three padding steps, from medium down to tiny, plus a general spacing value.
     */
    val paddingMedium: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.padding_medium)
    val paddingSmall: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.padding_small)
    val paddingTiny: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.padding_tiny)
    val spacing: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.spacing)
}
