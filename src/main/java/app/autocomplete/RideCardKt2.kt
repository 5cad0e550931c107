/*
 * Lays out a tappable card row with an optional leading delete icon, the item's icon, a title and
 * subtitle cell, a selection mark and an optional footnote. Tapping the leading delete icon sets a
 * remembered flag. An animated progress value from 0 to 1 then drives two things at once: the
 * width of a delete panel pinned to the right edge, and the leftward offset of the row content.
 * The content so slides aside to uncover the panel. A tap on the panel calls onDelete, and a tap
 * elsewhere on the card may call onClick.
 */
package app.autocomplete

import android.graphics.ColorMatrixColorFilter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppColors
import app.theme.AppTheme
import app.paymentmethods.PaymentMethodItemModel
import app.tips.viewmodel.CellModel
import com.belronex.unitedtaxis.R

/**
 * Full width in dp of the revealed delete panel, and also the distance the content slides left;
 * both are scaled by the animated progress.
 */
private val deleteWidth = 100F

@Composable
fun RideCard(
    modifier: Modifier = Modifier,
    model: PaymentMethodItemModel,
    colors: AppColors = AppTheme.colors,
    filterForDisabled: FloatArray? = null,
    maxTitleLines: Int = 1,
    showDelete: Boolean = false,
    onClick: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null
) {
    val item = model.cellModel

    // Set to true only by tapping the leading delete icon.
    var isDeleteVisible by remember { mutableStateOf(false) }
    // Animates toward 1 once the flag is set; at 0.5, for example, the panel is 50 dp wide and the
    // content is shifted 50 dp left.
    val deleteProgress: Float by animateFloatAsState(if (isDeleteVisible) 1f else 0f)

    // clipToBounds keeps the left-shifted content and the growing panel from drawing outside the
    // card's bounds.
    Box(
        modifier = modifier
            .clickable {
                // onClick runs only when the item has an onSelect action, and that action itself
                // is not invoked here; a null onClick makes the tap do nothing.
                item.onSelect?.let {
                    onClick?.invoke()
                }
            }
            .wrapContentHeight()
            .clipToBounds()
    ) {
        // The panel is composed only while revealed, so it starts at zero width and grows with the
        // animation.
        if (isDeleteVisible) {
            // Spans the card's full height at its right edge; taps inside it call onDelete if one
            // was given.
            Box(
                modifier = Modifier
                    .clickable { onDelete?.invoke() }
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .width((deleteProgress * deleteWidth).dp)
                    .background(AppTheme.deleteColor),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.generic_delete),
                    modifier = Modifier.padding(AppDimens.contentPadding),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
        // Slides the content to the left to uncover the delete button
        Column(
            modifier = Modifier
                .offset(x = if (isDeleteVisible) (deleteProgress * -deleteWidth).dp else 0.dp)
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppDimens.contentPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The leading delete icon needs both the showDelete flag and a delete action
                    // on the item, and the spacer after it appears only with it.
                    if (showDelete && item.deleteAction != null) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_delete),
                            contentDescription = null,
                            modifier = Modifier.clickable { isDeleteVisible = true }
                        )
                        Spacer(Modifier.width(AppDimens.spacing))
                    }
                    // The optional filter recolors only this icon; ColorMatrixColorFilter takes a
                    // 4x5 color matrix as 20 floats.
                    item.icon?.let { icon ->
                        Image(
                            painter = painterResource(id = icon.resId),
                            contentDescription = null,
                            modifier = Modifier.width(AppDimens.iconSize),
                            contentScale = ContentScale.Fit,
                            colorFilter = filterForDisabled?.let { ColorMatrixColorFilter(it).asComposeColorFilter() }
                        )
                    }
                }
                Spacer(Modifier.width(AppDimens.spacing))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AppDimens.spacing),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Title and subtitle are copied into a fresh CellModel, and maxTitleLines
                    // becomes the cell's line limit.
                    CellItem(
                        model = CellModel(title = item.title, subtitle = item.subtitle),
                        colors = colors,
                        maxLines = maxTitleLines
                    )
                    // With showDelete set, every row shows a mark: an empty circle, or the confirm
                    // icon when selected. Otherwise only a selected row shows the confirm icon.
                    if (showDelete) {
                        Image(
                            painter = painterResource(
                                id = if (!model.isSelected) R.drawable.ic_empty_circle else R.drawable.ic_confirm
                            ),
                            contentDescription = null,
                            modifier = Modifier.padding(end = AppDimens.iconEndPadding)
                        )
                    } else if (model.isSelected) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_confirm),
                            contentDescription = null,
                            modifier = Modifier.padding(end = AppDimens.iconEndPadding)
                        )
                    }
                }
            }
            // When a footnote is present, it sits below the row after a spacing gap.
            item.footnote?.let { footnote ->
                Spacer(Modifier.height(AppDimens.spacing))
                InfoMessage(footnote)
            }
        }
    }
}
