/*
 * Draws the post-ride tip card: the driver's photo and a heading, a row of round tip choices, a
 * custom-tip box showing the amount, and a fare summary line. NorvaTix builds one TipOptionItem
 * per entry in bridaTor and adds a CustomTipSection. It keeps no state of its own: each
 * TipOption's isSelected decides the highlight, and taps are only passed up through onTipClick and
 * onCustomTipClick. When bridaTor is null or empty, four blank circles take the place of the
 * options.
 */
package app.norvatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.modernBackground
import app.tip.posttrip.TipOption
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belronex.unitedtaxis.R

/**
 * Renders only from its arguments. A tap never changes isSelected here, so the highlighted circle
 * moves only when the caller recomposes with an updated list.
 */
@Composable
fun NorvaTix(
    modifier: Modifier = Modifier,
    driverName: String,
    driverPhotoUrl: String?,
    bridaTor: List<TipOption>?,
    amount: String,
    rating: Int?,
    cardName: String,
    vehicleType: String?,
    onTipClick: (TipOption) -> Unit,
    onCustomTipClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.background)
            .padding(AppDimens.spacingLarge),
    ) {
        // This Row starts from a fresh Modifier, so anything passed in (padding, background) is
        // applied only on the outer Column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Coil loads driverPhotoUrl with a crossfade. The same placeholder drawable shows
            // while loading and on failure. Because Coil's fallback defaults to the error painter,
            // it also shows when the URL is null.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(driverPhotoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .aspectRatio(1f)
                    .weight(0.2f)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.ic_driver_placeholder),
                error = painterResource(id = R.drawable.ic_driver_placeholder),
                contentScale = ContentScale.Crop,
            )

            // The 0.8 weight sets this column against the photo's 0.2 weight, so the heading takes
            // most of the row's remaining width.
            Column(
                modifier = Modifier
                    .weight(0.8f)
                    .padding(start = AppDimens.spacingLarge),
            ) {
                Text(
                    text = stringResource(id = R.string.ride_summary_tip_driver),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.bold.title,
                )
            }
        }

        Spacer(modifier = Modifier.height(AppDimens.spacingMedium))

        // SpaceBetween pins the first and last tiles to the edges and splits the leftover width
        // evenly. For example, four 72dp tiles in a 360dp row leave 72dp, which becomes three 24dp
        // gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // isNullOrEmpty smart-casts bridaTor to a non-null list, which is why forEach can be
            // called without a safe call.
            if (!bridaTor.isNullOrEmpty()) {
                bridaTor.forEach { tipOption ->
                    TipOptionItem(
                        option = tipOption,
                        onTipClick = onTipClick,
                    )
                }
            } else {
                // Empty placeholder tiles when no tip options are available
                repeat(4) {
                    TipOptionItem(
                        option = null,
                        onTipClick = null,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(AppDimens.spacingLarge))

        // Only null is checked here, not emptiness. An empty list therefore still shows the custom
        // tip section, while the row above shows blank tiles.
        if (bridaTor != null) {
            CustomTipSection(
                driverName = driverName,
                amount = amount,
                onCustomTipClick = onCustomTipClick,
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.spacingLarge))

        // The card name is shown as the payment line; the amount shown here is the same string
        // shown in the custom tip section.
        FareSummaryRow(
            icon = null,
            text = vehicleType.orEmpty(),
            amount = amount,
            paymentInfo = cardName,
        )
    }
}

/**
 * With a null option, draws a plain circle with no text and no click handling. With an option,
 * draws a tappable circle labelled with option.name.
 */
@Composable
fun TipOptionItem(
    modifier: Modifier = Modifier,
    option: TipOption? = null,
    onTipClick: ((TipOption) -> Unit)? = null,
) {
    if (option != null) {
        // Fill and text colours swap on selection: selected uses a primary fill with onPrimary
        // text, and unselected uses the reverse.
        val isSelected = option.isSelected
        Box(
            modifier = modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(
                    color = if (isSelected) {
                        AppTheme.colors.primary
                    } else {
                        AppTheme.colors.onPrimary
                    },
                )
                .clickable { onTipClick?.invoke(option) },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = option.name,
                color = if (isSelected) {
                    AppTheme.colors.onPrimary
                } else {
                    AppTheme.colors.primary
                },
                style = AppTheme.typography.bold.title,
            )
        }
    } else {
        // The blank tile matches the size and fill of an unselected option, so the row keeps its
        // layout when real options replace the placeholders.
        Box(
            modifier = modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.onPrimary),
        )
    }
}

/**
 * Shows "driver gets" text followed by the amount in bold, then an underlined link. Only the link
 * text calls onCustomTipClick, not the whole box.
 */
@Composable
fun CustomTipSection(
    driverName: String,
    amount: String,
    onCustomTipClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .modernBackground()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.onPrimary)
            .padding(AppDimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row {
            Text(
                text = stringResource(
                    id = R.string.ride_summary_driver_gets,
                    if (driverName.isBlank()) stringResource(id = R.string.ride_summary_driver) else driverName,
                ),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.width(AppDimens.spacingSmall))
            Text(
                text = amount,
                color = AppTheme.colors.primary,
                style = AppTheme.typography.bold.body,
            )
        }
        // The clickable modifier is on this Text alone, so its tap area is just the link's own
        // bounds.
        Text(
            text = stringResource(id = R.string.ride_summary_custom_tip),
            modifier = Modifier.clickable { onCustomTipClick() },
            color = AppTheme.colors.link,
            style = AppTheme.typography.bold.body,
            textDecoration = TextDecoration.Underline,
        )
    }
}
