/*
 * Draws the address chip shown over the map with Compose, and provides two helpers for map
 * markers: one turns a drawable into a marker bitmap and one gives the marker anchor for a
 * direction. Data flows from ObserveMapModel into AddressMarkerChip, which puts a location icon
 * above or below a button whose shape comes from sheetShapeFor. Inside the button, AddressChipBody
 * shows either the not-found message or a row built from ProgressOrDetails, AddressRow and
 * ChevronButton. PickupCard picks between the address chip and the numbered via circle based on
 * the marker's runtime type. The direction value links the icon placement, the chip shape and
 * anchorForDirection.
 */
package app.booking.map

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import chips.MapMarkerChip
import j0.e
import j0.j
import com.belronex.unitedtaxis.R
import app.map.models.MapMarkerChipEtaModel
import app.autocomplete.EtaLabel
import app.autocomplete.LoadingIndicator
import app.autocomplete.MarkerBubble
import java.util.Locale
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.AppTypography
import theme.Dimens
import theme.addressColumnHeight
import theme.addressTextWidth
import theme.chipPointerHeight
import theme.labelHorizontalPadding
import theme.labelVerticalPadding
import theme.markerIconSize
import theme.notFoundPadding
import theme.viaMarkerBorder
import theme.viaMarkerSize
import app.theme.LocalAppColors
import app.theme.scaledTextStyle
import units.dpToPx
import app.map.models.AddressMapMarkerModel
import app.map.models.MapMarkerChipEtaModel as EtaMarkerModel
import app.map.models.MapMarkerChipPrebookingModel as IconMarkerModel
import app.map.models.LocationType
import app.map.models.MapMarker
import app.map.models.MapMarkerDirection
import app.map.models.ViaMapMarkerModel

/**
 * Renders the chip for the latest value of the LiveData and recomposes on each new emission.
 */
@Composable
fun ObserveMapModel(liveData: LiveData<AddressMapMarkerModel>) {
    // observeAsState starts as null until the LiveData has a value, so nothing is drawn before the
    // first emission.
    val mapModel = liveData.observeAsState().value
    if (mapModel != null) {
        AddressMarkerChip(model = mapModel)
    }
}

@Composable
fun AddressMarkerChip(model: AddressMapMarkerModel) {
    // When isLocationOnly is false the whole composable emits nothing, including the icon and the
    // spacer.
    if (model.isLocationOnly) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val direction = model.direction
            // For TOP the type icon sits above the button. This matches anchorForDirection, which
            // puts the anchor near the top (0.1) for TOP and near the bottom (0.9) for BOTTOM.
            if (direction == MapMarkerDirection.TOP) {
                MarkerTypeIcon(model.type)
            }
            // isVisible hides only the button; the type icon and the trailing spacer are still
            // drawn.
            if (model.isVisible) {
                // A not-found chip always gets the collapsed corner shape, whatever its inner chip
                // says about being shown.
                val shape = if (model.isNotFound) {
                    sheetShapeFor(false, direction)
                } else {
                    sheetShapeFor(model.chip.shouldShow(), direction)
                }
                Button(
                    onClick = model.onClick?.onClick ?: {},
                    modifier = Modifier.padding(dimensionResource(R.dimen.padding_default)),
                    elevation = ButtonDefaults.elevation(),
                    shape = shape,
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.j()),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    AddressChipBody(model)
                }
            }
            if (direction == MapMarkerDirection.BOTTOM) {
                MarkerTypeIcon(model.type)
            }
            // This spacer is added for both directions, after the bottom icon when there is one.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

@Composable
fun AddressRow(
    modifier: Modifier,
    address: String,
    type: LocationType
) {
    Column(
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.padding_small))
            .height(Dimens.addressColumnHeight),
        verticalArrangement = Arrangement.Center
    ) {
        // The when covers every LocationType, so adding a new type makes this fail to compile
        // until a title is given. MARKER reuses the same string as the nearby-job label in
        // MarkerTypeIcon.
        val title = when (type) {
            LocationType.PICKUP -> stringResource(R.string.pickup_address_title)
            LocationType.DESTINATION -> stringResource(R.string.destination_address_title)
            LocationType.MARKER -> stringResource(R.string.job_nearby_marker_text)
        }
        Text(
            text = title.uppercase(Locale.ROOT),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_xxsmall)),
            color = LocalAppColors.current.textLabel,
            maxLines = 1,
            style = scaledTextStyle(AppTypography.secondary.caption)
        )
        Text(
            text = address,
            modifier = Modifier.width(Dimens.addressTextWidth),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = scaledTextStyle(AppTypography.secondary.body)
        )
    }
}

// Only shown when the card can be clicked; the click itself is handled by the surrounding button.
@Composable
fun ChevronButton(modifier: Modifier, onClick: (() -> Unit)?) {
    if (onClick != null) {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
            tint = LocalAppColors.current.iconTint
        )
    }
}

@Composable
fun ProgressOrDetails(
    model: MapMarkerChip,
    modifier: Modifier = Modifier,
    loading: Boolean = false
) {
    // When shouldShow is false nothing is drawn, even while loading; the loading flag only matters
    // once the bubble is shown.
    if (model.shouldShow()) {
        MarkerBubble(modifier) {
            if (loading) {
                LoadingIndicator()
            } else {
                // Any MapMarkerChip subtype other than the two handled here gets an empty bubble.
                when (model) {
                    is EtaMarkerModel -> EtaMarker(model)
                    is IconMarkerModel -> IconMarker(model)
                    else -> Unit
                }
            }
        }
    }
}

@Composable
fun DrawableIcon(resourceId: Int) {
    // A null contentDescription marks the icon as decorative for accessibility.
    Icon(
        painter = painterResource(resourceId),
        contentDescription = null,
        modifier = Modifier.size(Dimens.markerIconSize),
        tint = MaterialTheme.colors.e()
    )
}

@Composable
fun MarkerTypeIcon(type: LocationType) {
    val markerColor = AppTheme.markerColors.fill
    val outlineColor = AppTheme.mapColors.pinOutline
    // Circles are drawn in call order, so each later one paints over the ones before it.
    when (type) {
        LocationType.PICKUP -> {
            // Pickup pin: the white 3dp stroke at radius 9 covers 7.5–10.5 from the centre. The
            // 1dp outline at radius 10 covers 9.5–10.5 and so sits over the outer rim of the white
            // ring. The filled dot of radius 5 fills the middle, and everything fits in the 24dp
            // canvas, whose half-width is 12.
            Canvas(modifier = Modifier.size(24.dp)) {
                drawCircle(
                    color = Color.White,
                    radius = dpToPx(9),
                    center = center,
                    style = Stroke(width = dpToPx(3))
                )
                drawCircle(
                    color = outlineColor,
                    radius = dpToPx(10),
                    center = center,
                    style = Stroke(width = dpToPx(1))
                )
                drawCircle(
                    color = markerColor,
                    radius = dpToPx(5),
                    center = center
                )
            }
        }
        LocationType.DESTINATION -> {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .drawBehind {
                        // The white disc of radius 12 fills the whole 24dp box. The dark grey ring
                        // (radius 6, stroke 5) then covers 3.5–8.5 from the centre.
                        drawCircle(
                            color = Color.White,
                            radius = dpToPx(12) * 1f,
                            center = center
                        )
                        drawCircle(
                            color = Color.DarkGray,
                            radius = dpToPx(6) * 1f,
                            center = center,
                            style = Stroke(width = dpToPx(5))
                        )
                    }
            )
        }
        LocationType.MARKER -> {
            Row {
                // The 8dp icon is pinned to the top of the row, beside a label fixed at 110dp wide
                // that has rounded corners and its own background.
                Icon(
                    painter = painterResource(R.drawable.nearby_job_marker),
                    contentDescription = null,
                    modifier = Modifier
                        .size(8.dp)
                        .align(Alignment.Top),
                    tint = markerColor
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.job_nearby_marker_text),
                    modifier = Modifier
                        .width(110.dp)
                        .clip(AppShapes.medium)
                        .background(AppTheme.markerColors.labelBackground)
                        .padding(
                            horizontal = Dimens.labelHorizontalPadding,
                            vertical = Dimens.labelVerticalPadding
                        ),
                    color = AppTheme.markerColors.labelText,
                    style = scaledTextStyle(AppTheme.typography.body)
                )
            }
        }
    }
}

@Composable
fun PickupNotFound() {
    Column(
        modifier = Modifier.padding(Dimens.notFoundPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.pickup_address_not_found_title),
            color = LocalAppColors.current.textTitle,
            style = AppTypography.secondary.title
        )
        Text(
            text = stringResource(R.string.pickup_address_not_found_message),
            color = LocalAppColors.current.textPrimary,
            style = AppTypography.primary.subtitle
        )
    }
}

@Composable
fun PickupCard(model: MapMarker) {
    // MapMarker types other than the address and via models draw nothing.
    when (model) {
        is AddressMapMarkerModel -> AddressMarkerChip(model)
        is ViaMapMarkerModel -> ViaMarkerChip(model)
        else -> Unit
    }
}

@Composable
fun AddressChipContent(model: AddressMapMarkerModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Passes the chip's loading flag through, so the bubble shows the spinner instead of the
        // ETA or icon while the address is loading.
        ProgressOrDetails(model.chip, loading = model.isLoading)
        AddressRow(Modifier, model.description, model.type)
        ChevronButton(Modifier, model.onClick?.onClick)
    }
}

@Composable
fun ViaMarkerChip(model: ViaMapMarkerModel) {
    // The background and the border both use CircleShape, so the fixed-size box reads as a ringed
    // disc with the number centred in it.
    Box(
        modifier = Modifier
            .background(AppTheme.markerColors.fill, CircleShape)
            .size(Dimens.viaMarkerSize)
            .border(Dimens.viaMarkerBorder, AppTheme.mapColors.border, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = model.number.toString(),
            color = AppTheme.markerColors.onFill,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}

@Composable
fun EtaMarker(model: EtaMarkerModel) {
    val eta = model.eta
    // With no ETA the bubble falls back to the generic map pin icon.
    if (eta != null) {
        EtaLabel(eta)
    } else {
        DrawableIcon(R.drawable.ic_map_pin)
    }
}

@Composable
fun IconMarker(model: IconMarkerModel) {
    DrawableIcon(model.iconRes)
}

@Composable
fun AddressChipBody(model: AddressMapMarkerModel) {
    if (model.isNotFound) {
        PickupNotFound()
    } else {
        AddressChipContent(model)
    }
}

/**
 * Builds a Google Maps marker image from a drawable resource, rendered at the drawable's own size
 * by toBitmap. It returns null only when getDrawable yields no drawable; no theme is passed.
 */
fun loadMarkerIcon(
    markerDrawableRes: Int,
    activity: BookingActivity
): BitmapDescriptor? {
    val drawable = ResourcesCompat.getDrawable(activity.resources, markerDrawableRes, null)
    return if (drawable != null) {
        BitmapDescriptorFactory.fromBitmap(drawable.toBitmap())
    } else {
        null
    }
}

/**
 * Returns the marker anchor as horizontal and vertical fractions of the image. The horizontal
 * value is always 0.5, which centres the anchor, and the vertical value is 0.1 for TOP or 0.9 for
 * BOTTOM, so the anchor falls on the end where AddressMarkerChip places the type icon.
 */
fun anchorForDirection(mapMarkerModelDirection: MapMarkerDirection): Pair<Float, Float> =
    when (mapMarkerModelDirection) {
        MapMarkerDirection.TOP -> .5f to .1f
        MapMarkerDirection.BOTTOM -> .5f to .9f
    }

@Composable
fun sheetShapeFor(isExpanded: Boolean, direction: MapMarkerDirection): PredictionCard {
    // CornerSize(50) is fifty percent of the shape's size, which fully rounds the start corners
    // when expanded; for a 48dp-high chip that gives a 24dp radius. When not expanded the start
    // corners follow the theme's small shape.
    val topStart = if (isExpanded) {
        CornerSize(50)
    } else {
        AppTheme.shapes.small.topStart
    }
    val bottomStart = if (isExpanded) {
        CornerSize(50)
    } else {
        AppTheme.shapes.small.bottomStart
    }
    // The end corners always come from the theme's small shape, whatever the expanded state.
    val topEnd = AppTheme.shapes.small.topEnd
    val bottomEnd = AppTheme.shapes.small.bottomEnd
    // The pointer height is turned into pixels with the current density. For example, if it were
    // 8dp on a screen with density 2, it would be passed as 16px.
    val pointerHeight = with(LocalDensity.current) { Dimens.chipPointerHeight.toPx() }
    // The corners are passed in the order topStart, topEnd, bottomEnd, bottomStart, followed by
    // the pointer height. The final argument is true only for TOP.
    return PredictionCard(
        topStart,
        topEnd,
        bottomEnd,
        bottomStart,
        pointerHeight,
        direction == MapMarkerDirection.TOP
    )
}
