/*
 * Composables that build a screen with a top bar over a row of two blocks. Toolbar stacks a
 * spacer, AppTopBar and ConstrainedPair in a full-size column. ConstrainedPair pins a curved,
 * tinted block to the end edge and places the other content against that block's start. Its flag
 * chooses which constraint object positions that content.
 */
package app.ui.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belronex.unitedtaxis.R
import components.AppTopBar
import search.TipScreenEvent
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun BackgroundCurveLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // One tint drives both the image filter and the box background, so the curve and the block
    // below it share a color.
    val tintColor = AppTheme.colors.headerBackground
    val colorFilter = ColorFilter.tint(tintColor)
    Column(modifier = modifier) {
        // The 1dp downward offset makes the curve overlap the box's top edge by that amount.
        Image(
            painter = painterResource(id = R.drawable.ic_background_curve),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .offset(y = 1.dp),
            colorFilter = colorFilter
        )
        Box(
            modifier = Modifier
                .background(tintColor)
                .padding(top = AppDimens.headerContentTopPadding)
                .wrapContentSize()
        ) {
            content()
        }
    }
}

@Composable
fun Toolbar(
    toolbar: TipScreenEvent,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    centered: Boolean = false
) {
    // The column fills the screen, so the spacer, bar and pair stack from the top.
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)))
        AppTopBar(toolbar)
        // `centered` is forwarded as `withHorizontalCenter`.
        ConstrainedPair(topContent, bottomContent, centered)
    }
}

@Composable
fun ConstrainedPair(
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    withHorizontalCenter: Boolean = false
) {
    // `wrapContentWidth` after `fillMaxWidth` lets the layout take its content's width inside the
    // full-width slot, and `verticalScroll` lets tall content scroll.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .background(MaterialTheme.colors.background)
            .verticalScroll(rememberScrollState())
    ) {
        // Both references are bound by `constrainAs` below. The top view's constraints point at
        // `bottomView`.
        val (topView, bottomView) = createRefs()
        // True centers the top content vertically in the gap between the parent's start and the
        // curved block. False only aligns its top and end, leaving its start edge free.
        if (withHorizontalCenter) {
            ContentContainer(
                modifier = Modifier.constrainAs(topView, RelativeConstraints(bottomView)),
                content = topContent
            )
        } else {
            ContentContainer(
                modifier = Modifier.constrainAs(topView, AlignConstraints(bottomView)),
                content = topContent
            )
        }
        // `CenterConstraints` pins this block to the parent's end. The top content hangs off its
        // start edge, so the two sit side by side.
        BackgroundCurveLayout(
            modifier = Modifier.constrainAs(bottomView, CenterConstraints),
            content = bottomContent
        )
    }
}

@Composable
fun ContentContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Padding is added after the caller's constraint modifier, so the padded box is what gets
    // constrained.
    Box(modifier = modifier.padding(horizontal = AppDimens.contentHorizontalPadding)) {
        content()
    }
}
