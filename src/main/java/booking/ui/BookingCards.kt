/*
 * Builds booking cards in Compose from a BookingModel, plus a horizontal row of fleet status
 * chips. bookingCard assembles three slots (an optional network icon, a header of title and
 * description, and caller-supplied content) and hands them with a menu action to
 * BookingCardLayout. bookingHeader, bookingItem and bookingDetails wrap bookingCard, each adding a
 * semantics content description from model.accessibilityText and choosing the content slot.
 * Colours flow from the caller into the header, and a booking fee preview swaps one header colour
 * and strikes through the text.
 */
package booking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.belronex.unitedtaxis.R
import components.BookingCardFooter
import components.BookingCardLayout
import components.CardColors
import components.CardTextItem
import listitem.TextItemModel
import models.BookingModel
import models.StatusModel
import app.theme.AppTheme
import theme.Dimens
import theme.defaultCardColors

@Composable
fun bookingCard(
    modifier: Modifier = Modifier,
    model: BookingModel,
    colors: CardColors = defaultCardColors(),
    textStyle: Dp? = null,
    content: (@Composable (Modifier) -> Unit)? = null,
) {
    // The icon slot exists only when placeholderRes is non-null; otherwise null is passed on as
    // the icon. The same placeholder is shown while loading and on error.
    val icon: (@Composable (Modifier) -> Unit)? = model.placeholderRes?.let { placeholderRes ->
        { iconModifier ->
            val context = LocalContext.current
            val density = LocalDensity.current
            val imageUrl = model.imageUrl
            // Keying the group on imageUrl discards the remembered request and painter when the
            // URL changes, so a reused card never keeps the previous image.
            key(imageUrl) {
                val iconWidth = Dimens.iconWidth
                val iconHeight = Dimens.iconHeight
                // The request is rebuilt only when imageUrl changes, not on every recomposition.
                val request = remember(imageUrl) {
                    // Dp is converted to pixels and truncated by toInt. For example, 24.dp at
                    // density 2.5 gives 60 px. Requesting this size lets the loader decode at icon
                    // size rather than full resolution.
                    val width = with(density) { iconWidth.toPx() }.toInt()
                    val height = with(density) { iconHeight.toPx() }.toInt()
                    // The URL is used as both the disk and memory cache key, so cards showing the
                    // same URL share cached entries.
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .size(width, height)
                        .diskCacheKey(imageUrl)
                        .memoryCacheKey(imageUrl)
                        .placeholder(placeholderRes)
                        .error(placeholderRes)
                        .build()
                }
                // contentDescription is null because each wrapper below sets the card's
                // description through semantics.
                Image(
                    painter = rememberAsyncImagePainter(request),
                    contentDescription = null,
                    modifier = iconModifier.then(
                        Modifier
                            .width(Dimens.iconWidth)
                            .height(Dimens.iconHeight)
                            .padding(start = 4.dp)
                    ),
                    alignment = Alignment.Center
                )
            }
        }
    }

    // With no onClick the menu action is null. Otherwise it is a closure that passes this model's
    // id to onClick.
    val options = model.onClick?.let { titleCallback(it, model) }

    val header: @Composable (Modifier) -> Unit = { headerModifier ->
        var headerColors = colors
        if (model.isBookingFeePreview) {
            // A copy of the colours with only the second constructor argument replaced by the
            // highlight colour; the caller's colors object is left unchanged.
            headerColors = CardColors(
                headerColors.containerColor,
                AppTheme.colors.highlight,
                headerColors.secondaryColor,
                headerColors.accentColor
            )
        }

        // A booking fee preview replaces the vehicle description.
        val description = if (model.isBookingFeePreview) {
            stringResource(R.string.booking_screen_booking_fee_message_preview)
        } else if (model.vehicleDetails.isNotEmpty() && model.vehicleType.isNotEmpty()) {
            stringResource(
                R.string.offer_list_vehicle_type_format,
                model.vehicleType,
                model.vehicleDetails
            )
        } else if (model.vehicleDetails.isNotEmpty()) {
            model.vehicleDetails
        } else if (model.vehicleType.isNotEmpty()) {
            model.vehicleType
        } else {
            null
        }

        CardTextItem(
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.padding_default))
                .then(headerModifier),
            TextItemModel(title = model.title, subtitle = description),
            headerColors,
            textDecoration = if (model.isBookingFeePreview) TextDecoration.LineThrough else null
        )
    }

    BookingCardLayout(
        modifier,
        icon,
        header,
        content,
        textStyle = textStyle,
        onMenuClick = options
    )
}

/**
 * Passes an empty content lambda, so the content slot is present but draws nothing.
 */
@Composable
fun bookingHeader(
    modifier: Modifier = Modifier,
    model: BookingModel
) {
    val context = LocalContext.current
    bookingCard(
        modifier = modifier.then(
            Modifier.semantics {
                contentDescription = model.accessibilityText(context) ?: ""
            }
        ),
        model = model,
        colors = CardColors(AppTheme.colors.primary, AppTheme.colors.onPrimary),
        content = { }
    )
}

/**
 * The content slot is filled with BookingCardFooter for the same model.
 */
@Composable
fun bookingItem(
    modifier: Modifier = Modifier,
    model: BookingModel
) {
    val context = LocalContext.current
    bookingCard(
        modifier = modifier.then(
            Modifier.semantics {
                contentDescription = model.accessibilityText(context) ?: ""
            }
        ),
        model = model,
        colors = CardColors(AppTheme.colors.primary, AppTheme.colors.onPrimary),
        content = { footerModifier ->
            BookingCardFooter(footerModifier, model)
        }
    )
}

/**
 * Unlike the other wrappers, mergeDescendants = true merges the children's semantics into this one
 * node.
 */
@Composable
fun bookingDetails(
    modifier: Modifier = Modifier,
    model: BookingModel,
    colors: CardColors? = null,
    textStyle: Dp? = null
) {
    // The same resolved colours are used for both the header and the right-aligned details text.
    val cardColors = colors ?: CardColors(AppTheme.colors.primary, AppTheme.colors.onPrimary)
    val context = LocalContext.current

    bookingCard(
        modifier = modifier.then(
            Modifier.semantics(mergeDescendants = true) {
                contentDescription = model.accessibilityText(context) ?: ""
            }
        ),
        model = model,
        colors = cardColors,
        textStyle = textStyle,
        content = { footerModifier ->
            CardTextItem(
                footerModifier,
                TextItemModel(title = model.detailsTitle, subtitle = model.detailsSubtitle),
                cardColors,
                horizontalAlignment = Alignment.End,
                textAlign = TextAlign.End
            )
        }
    )
}

@Composable
fun fleetList(
    modifier: Modifier = Modifier,
    fleets: List<StatusModel>
) {
    // Chips are laid out horizontally and lazily, with Dimens.chipSpacing between neighbours.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.chipSpacing)
    ) {
        items(fleets) { fleet ->
            statusLabel(fleet)
        }
    }
}
