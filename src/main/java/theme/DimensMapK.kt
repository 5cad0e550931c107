/*
 * Adds map marker sizes as extension properties on Dimens, so they read as Dimens.name beside the
 * shared values and, like them, only inside composition.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.belronex.unitedtaxis.R

// Sizes of the map marker chips (app.booking.map), read from res/values/area_k.xml.
val Dimens.addressColumnHeight: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.address_column_height)
/**
 * Caps the width of an address label's text.
 */
val Dimens.addressTextWidth: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.address_text_width)
/**
 * Size of the icon drawn in a marker.
 */
val Dimens.markerIconSize: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.marker_icon_size)
/**
 * Inner padding of a marker label, set separately for each axis.
 */
val Dimens.labelHorizontalPadding: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.label_horizontal_padding)
val Dimens.labelVerticalPadding: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.label_vertical_padding)
/**
 * Padding around the not-found state.
 */
val Dimens.notFoundPadding: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.not_found_padding)
/**
 * Via markers have their own size and border width.
 */
val Dimens.viaMarkerSize: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.via_marker_size)
val Dimens.viaMarkerBorder: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.via_marker_border)
/**
 * Height of the pointer under a marker chip.
 */
val Dimens.chipPointerHeight: Dp @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.chip_pointer_height)
