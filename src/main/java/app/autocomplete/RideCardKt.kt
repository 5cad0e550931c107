/*
 * Renders an autocompletion result as a ride card: up to two detail rows above the pickup and
 * destination address cells. RideCard stacks RouteLegs over Addresses and adds a small spacer
 * between them only when RouteLegs draws a row. RouteLegs places the address-type tag either at
 * the start of the first row or in the trailing slot of the second row. addressTag picks that tag
 * from the type's ordinal, hasTrailingTag picks the slot, and AuthenticationLabel takes the
 * trailing slot when sign-in is required. Addresses joins the two address cells with a drawn
 * arrow, either over a divider or over one cell per via stop.
 */
package app.autocomplete

import addresses.AddressType
import addresses.hasTrailingTag
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cells.CellContent
import com.belronex.unitedtaxis.R
import j0.h
import results.AutocompletionResultItem
import tags.AddressTag
import tags.FavoriteTag
import tags.FlightTag
import tags.PushTag
import tags.RecentTag
import tags.ReferralTag
import tags.SavedTag
import app.theme.AppTheme
import theme.Dimens
import theme.themeColors
import theme.themeShapes
import theme.themeTypography
import units.dpToPx

/**
 * Vertical card body. The modifier applies only to the outer column, so callers size or pad the
 * whole card through it.
 */
@Composable
fun RideCard(modifier: Modifier = Modifier, item: AutocompletionResultItem) {
    Column(modifier = modifier) {
        RouteLegs(item = item)
        // All three branches add the same tiny spacer. It therefore appears exactly when RouteLegs
        // draws at least one row: the first row needs pickupDetail or headline, and the second
        // needs destinationDetail or trailingDetail. With all four empty, the address cells follow
        // directly.
        if (!item.pickupDetail.isNullOrEmpty() || item.headline.isNotEmpty()) {
            Spacer(modifier = Modifier.padding(vertical = Dimens.paddingTiny))
        } else {
            if (!item.destinationDetail.isNullOrEmpty()) {
                Spacer(modifier = Modifier.padding(vertical = Dimens.paddingTiny))
            } else if (!item.trailingDetail.isNullOrEmpty()) {
                Spacer(modifier = Modifier.padding(vertical = Dimens.paddingTiny))
            }
        }
        Addresses(item = item)
    }
}

/**
 * Shows the pickup cell, the connector and the destination cell, each only when its inputs are
 * present. With only one address there is no connector.
 */
@Composable
internal fun Addresses(item: AutocompletionResultItem) {
    val pickupAddress = item.pickupAddress
    val destinationAddress = item.destinationAddress
    if (pickupAddress != null) {
        CouponContent(
            titleStyle = AppTheme.typography.primary.overline,
            valueStyle = AppTheme.typography.secondary.caption,
            content = CellContent(
                title = stringResource(R.string.generic_header_pickup).uppercase(),
                value = item.pickupAddress
            ),
            enabled = true,
            highlighted = false
        )
        // Only a pickup-only card gets this medium spacer after the pickup cell.
        if (destinationAddress == null) {
            Spacer(modifier = Modifier.height(Dimens.paddingMedium))
        }
    }
    // The connector is drawn only when both addresses exist, so a destination-only card skips
    // straight to the destination cell.
    if (item.pickupAddress != null && destinationAddress != null) {
        // Read once and shared by every arrow below. It also keys the remembered draw lambdas, so
        // they are rebuilt only when the colour changes.
        val lineColor = MaterialTheme.colors.h()
        val viaCellStops: List<String> = item.viaCellStops
        // Each via stop becomes its own arrow-plus-cell block, stacked in list order. An empty
        // list falls back to a single arrow over a divider.
        if (viaCellStops.isNotEmpty()) {
            Column(
                modifier = l1.c_2.j(Modifier.padding(top = Dimens.paddingSmall)).fillMaxWidth()
            ) {
                viaCellStops.forEach { stop: String ->
                    ConstraintLayout {
                        // Both edges of the arrow box link to the via cell's edges, which centres
                        // the 32dp box horizontally over the cell. The cell is then placed below
                        // the arrow.
                        val (arrow, via) = createRefs()
                        // Remembering the constraint lambda keyed on the other reference lets
                        // recomposition reuse it while the references stay the same.
                        Box(
                            modifier = Modifier
                                .constrainAs(arrow, remember<ConstrainScope.() -> Unit>(via) {
                                    {
                                        start.linkTo(via.start)
                                        end.linkTo(via.end)
                                        top.linkTo(parent.top)
                                        width = Dimension.value(32.dp)
                                        height = Dimension.fillToConstraints
                                    }
                                })
                                .padding(bottom = Dimens.paddingSmall)
                                .drawBehind(remember<DrawScope.() -> Unit>(lineColor) {
                                    {
                                        // Vertical line with a branch towards the stop, ending in an arrow head
                                        drawLine(
                                            color = lineColor,
                                            start = Offset(size.width / 2, 0f),
                                            end = Offset(size.width / 2, size.height - dpToPx(4)),
                                            strokeWidth = dpToPx(2)
                                        )
                                        // The branch starts at the vertical line's midpoint and
                                        // runs right to three quarters of the width. With the 32dp
                                        // width it spans from 16dp to 24dp across.
                                        drawLine(
                                            color = lineColor,
                                            start = Offset(size.width / 2, size.height / 2),
                                            end = Offset(size.width - size.width / 4, size.height / 2),
                                            strokeWidth = dpToPx(2)
                                        )
                                        // The head is a triangle with its tip at the bottom centre
                                        // and its base 8dp higher and 8dp wide. The vertical line
                                        // stops 4dp above the bottom, inside the triangle, so the
                                        // line's end is covered by the head.
                                        val arrowHead = Path()
                                        arrowHead.moveTo(size.width / 2f, size.height)
                                        arrowHead.lineTo(size.width / 2f - dpToPx(4), size.height - dpToPx(8))
                                        arrowHead.lineTo(size.width / 2f + dpToPx(4), size.height - dpToPx(8))
                                        // drawPath fills the outline by default, using a solid
                                        // brush of the same colour as the lines.
                                        drawPath(arrowHead, SolidColor(lineColor))
                                    }
                                })
                        )
                        // The via cell spans the parent's width under the arrow. Its background
                        // has 6dp rounded corners, and its bottom padding separates consecutive
                        // stops.
                        Column(
                            modifier = Modifier
                                .constrainAs(via, remember<ConstrainScope.() -> Unit>(arrow) {
                                    {
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                        top.linkTo(arrow.bottom)
                                        bottom.linkTo(parent.bottom)
                                        width = Dimension.matchParent
                                        height = Dimension.wrapContent
                                    }
                                })
                                .padding(bottom = Dimens.paddingSmall)
                                .background(AppTheme.colors.cellBackground, RoundedCornerShape(6.dp))
                        ) {
                            CouponContent(
                                modifier = Modifier.padding(Dimens.paddingMedium).fillMaxWidth(),
                                content = CellContent(
                                    title = stringResource(R.string.via_cell_title),
                                    value = stop
                                ),
                                enabled = true
                            )
                        }
                    }
                }
            }
        } else {
            // Without via stops, a single arrow sits above a full-width divider, with vertical
            // padding around the pair.
            ConstraintLayout(modifier = Modifier.padding(vertical = Dimens.paddingSmall)) {
                val (arrow, divider) = createRefs()
                Box(
                    modifier = Modifier
                        .constrainAs(arrow, remember<ConstrainScope.() -> Unit>(divider) {
                            {
                                start.linkTo(divider.start)
                                end.linkTo(divider.end)
                                top.linkTo(parent.top)
                                width = Dimension.value(32.dp)
                                height = Dimension.fillToConstraints
                            }
                        })
                        .drawBehind(remember<DrawScope.() -> Unit>(lineColor) {
                            {
                                // Vertical line ending in an arrow head
                                drawLine(
                                    color = lineColor,
                                    start = Offset(size.width / 2, 0f),
                                    end = Offset(size.width / 2, size.height - dpToPx(4)),
                                    strokeWidth = dpToPx(2)
                                )
                                // Same arrow head as in the via-stop branch, but this arrow has no
                                // sideways branch.
                                val arrowHead = Path()
                                arrowHead.moveTo(size.width / 2f, size.height)
                                arrowHead.lineTo(size.width / 2f - dpToPx(4), size.height - dpToPx(8))
                                arrowHead.lineTo(size.width / 2f + dpToPx(4), size.height - dpToPx(8))
                                drawPath(arrowHead, SolidColor(lineColor))
                            }
                        })
                )
                Divider(
                    modifier = Modifier
                        .padding(vertical = Dimens.paddingSmall)
                        .constrainAs(divider, remember<ConstrainScope.() -> Unit>(arrow) {
                            {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(arrow.bottom)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.matchParent
                                height = Dimension.wrapContent
                            }
                        }),
                    color = AppTheme.colors.divider
                )
            }
        }
    }
    // The destination cell is drawn whether or not a pickup exists, so a destination-only card
    // shows just this cell.
    if (destinationAddress != null) {
        CouponContent(
            titleStyle = AppTheme.typography.primary.overline,
            valueStyle = AppTheme.typography.secondary.caption,
            content = CellContent(
                title = stringResource(R.string.generic_header_destination).uppercase(),
                value = item.destinationAddress
            ),
            enabled = true,
            highlighted = false
        )
    }
}

/**
 * Builds up to two text rows from the item's detail fields. Each row is left out when all of its
 * fields are null or empty.
 */
@Composable
internal fun RouteLegs(item: AutocompletionResultItem) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val type = item.addressType
        if (!item.pickupDetail.isNullOrEmpty() || item.headline.isNotEmpty()) {
            // The tag leads the first row unless its type places it in the second row
            val showTagInFirstRow = !hasTrailingTag(type) && addressTag(type) != null
            // Example: for a type where hasTrailingTag is false and addressTag returns SavedTag,
            // the tag replaces pickupDetail, which is then hidden. If addressTag returns null
            // instead, pickupDetail is shown. When this row is not drawn, a leading tag appears
            // nowhere.
            Row(modifier = Modifier.fillMaxWidth()) {
                if (!showTagInFirstRow) {
                    Text(
                        text = item.pickupDetail ?: "",
                        modifier = Modifier.align(Alignment.Bottom),
                        style = AppTheme.typography.secondary.body,
                        color = MaterialTheme.colors.h(),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                } else {
                    LabelledText(
                        modifier = Modifier.align(Alignment.Bottom).padding(bottom = 4.dp),
                        type = item.addressType
                    )
                }
                // The headline takes whatever width is left after the leading item and is
                // right-aligned, so a long headline is ellipsized. Both items share the row's
                // bottom line.
                Text(
                    text = item.headline,
                    modifier = Modifier.weight(1f, true).align(Alignment.Bottom),
                    style = AppTheme.typography.secondary.body,
                    color = AppTheme.colors.primaryText,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        val destinationDetail = item.destinationDetail
        val trailingDetail = item.trailingDetail
        // The second row appears when either detail is present. destinationDetail and the trailing
        // slot split the row about 3:1 through weights 0.75 and 0.25.
        if (!destinationDetail.isNullOrEmpty() || !trailingDetail.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This spacer has zero width, so it only gives the row a minimum height of 2dp.
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = destinationDetail ?: "",
                    modifier = Modifier.weight(0.75f, true),
                    style = AppTheme.typography.secondary.caption,
                    color = AppTheme.colors.primaryText,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The authentication label takes precedence over both the trailing tag and
                // trailingDetail. It carries no weight, so it keeps its natural width.
                if (item.authenticationRequired) {
                    AuthenticationLabel()
                } else {
                    // When the type has a trailing tag, trailingDetail is not shown even if set.
                    // If addressTag returns null for that type, LabelledText emits nothing, its
                    // weight is dropped, and destinationDetail takes the whole row.
                    if (hasTrailingTag(type)) {
                        LabelledText(
                            modifier = Modifier.weight(0.25f, true),
                            alignment = Alignment.End,
                            type = item.addressType
                        )
                    } else {
                        // A null trailingDetail becomes empty text, which still reserves its
                        // quarter of the width.
                        Text(
                            text = trailingDetail ?: "",
                            modifier = Modifier.weight(0.25f, true),
                            style = AppTheme.typography.primary.small,
                            color = AppTheme.colors.secondaryText,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * An outlined label in the accent colour. The border comes before the padding, so the tiny padding
 * sits inside the outline.
 */
@Composable
internal fun AuthenticationLabel() {
    Text(
        modifier = Modifier
            .border(width = 1.dp, color = themeColors().accent, shape = themeShapes().small)
            .padding(Dimens.paddingTiny),
        text = stringResource(R.string.prebook_authentication_required_label),
        color = themeColors().accent,
        style = themeTypography().secondary.tiny
    )
}

/**
 * Draws the tag for the type as outlined text in a column aligned by alignment. When addressTag
 * returns null it emits nothing, so the caller's modifier, weight included, has no effect.
 */
@Composable
internal fun LabelledText(
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.Start,
    type: AddressType
) {
    val tag = addressTag(type)
    if (tag != null) {
        Column(modifier = modifier, horizontalAlignment = alignment) {
            // tag.modifier is chained after the border, so whatever it adds applies inside the
            // outline.
            val tagModifier = Modifier
                .border(width = 1.dp, color = tag.color(), shape = AppTheme.shapes.small)
                .then(tag.modifier)
            Text(
                text = tag.text(),
                modifier = tagModifier,
                color = tag.color(),
                style = tag.textStyle()
            )
        }
    }
}

// Maps an address type, by its ordinal, to the tag shown for it
fun addressTag(type: AddressType): AddressTag? {
    // Ordinals 4 and 5 both map to SavedTag, and 8 and 11 both map to ReferralTag. Any other
    // ordinal, such as 0, 3 or 10, gets no tag. Because matching is by position, reordering the
    // AddressType constants changes which type gets which tag.
    return when (type.ordinal) {
        2 -> RecentTag
        4, 5 -> SavedTag
        6 -> FavoriteTag
        7 -> PushTag
        8 -> ReferralTag
        9 -> FlightTag
        11 -> ReferralTag
        else -> null
    }
}
