/*
 * Composable pieces for a bottom-sheet action area and its icons. LiveDataContent watches a
 * LiveData of BottomSheetModel and passes each non-null value to ActionButton. ActionButton draws
 * either a progress spinner or a themed button inside a BottomSheetSurface. MinuteLabel stacks a
 * minute count over a caption, ContentColumn centres any content on a round-cornered background,
 * and IconContent picks an image loader by icon subtype. Colours and sizes come from AppTheme,
 * AppDimens and MaterialTheme.
 */
package app.autocomplete

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import coil.compose.AsyncImage
import com.belronex.unitedtaxis.R
import search.BottomSheetIcon
import search.BottomSheetModel
import search.RemoteIcon
import search.ResourceIcon
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import theme.themedTextStyle

@Composable
internal fun LiveDataContent(
    liveData: LiveData<BottomSheetModel?>,
    shape: Shape = CircleShape,
    actionButtonEnabled: Boolean = true,
    isProgressing: Boolean = false,
    triggerCheckboxVisible: Boolean = false
) {
    // observeAsState starts from the LiveData's current value and recomposes on every new one;
    // while it holds null or nothing, no button is drawn at all.
    val model = liveData.observeAsState().value
    model?.let {
        ActionButton(
            model = it,
            shape = shape,
            actionButtonEnabled = actionButtonEnabled,
            isProgressing = isProgressing,
            triggerCheckboxVisible = triggerCheckboxVisible,
        )
    }
}

/**
 * The spinner-or-button choice follows model.isProgressing, while the isProgressing parameter only
 * makes the button's background transparent; for example a model with isProgressing false plus a
 * caller passing true gives a visible button on a clear background.
 */
@Composable
internal fun ActionButton(
    model: BottomSheetModel,
    shape: Shape,
    actionButtonEnabled: Boolean,
    isProgressing: Boolean,
    triggerCheckboxVisible: Boolean = false
) {
    // Height is fixed by AppDimens.bottomSheetActionHeight, and the surface look comes from the
    // model's surfaceStyle.
    BottomSheetSurface(
        modifier = Modifier.height(AppDimens.bottomSheetActionHeight),
        color = AppTheme.colors.sheetBackground,
        style = model.surfaceStyle,
    ) {
        if (model.isProgressing) {
            // The spinner stays clickable and fires the same model.action as the button would.
            IconButton(onClick = model.action) {
                CircularProgressIndicator(
                    color = AppTheme.colors.onContentColor
                )
            }
        } else {
            // actionButtonEnabled both blocks clicks and switches the label colour from
            // onContentColor to primaryColor.
            Button(
                onClick = model.action,
                enabled = actionButtonEnabled,
                modifier = Modifier.padding(AppDimens.actionButtonPadding),
                // Elevation is only kept when the checkbox trigger is visible
                elevation = if (triggerCheckboxVisible) {
                    ButtonDefaults.elevation()
                } else {
                    ButtonDefaults.elevation(defaultElevation = 0.dp)
                },
                shape = shape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (isProgressing) Color.Transparent else MaterialTheme.colors.primary
                ),
                contentPadding = PaddingValues(0.dp),
                content = {
                    Text(
                        text = model.buttonText,
                        color = if (actionButtonEnabled) AppTheme.colors.onContentColor else
                            AppTheme.colors.primaryColor,
                    )
                },
            )
        }
    }
}

/**
 * Shows the number, e.g. 7, as a headline with the uppercased generic_min string beneath it, both
 * centred horizontally.
 */
@Composable
internal fun MinuteLabel(minute: Int) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = minute.toString(),
            style = themedTextStyle(AppTypography.headlineSmall),
            color = AppTheme.colors.textPrimary
        )
        Text(
            text = stringResource(id = R.string.generic_min).uppercase(),
            style = themedTextStyle(AppTypography.bodySmall),
            color = AppTheme.colors.textPrimary
        )
    }
}

/**
 * Padding comes after the background in the modifier chain, so the CircleShape fill also covers
 * the padded margin; the single Dp pads all four sides, not only top and bottom.
 */
@Composable
internal fun ContentColumn(
    modifier: Modifier = Modifier,
    contentVerticalPadding: Dp = AppDimens.contentPadding,
    content: @Composable () -> Unit,
) {
    val containerBackground = MaterialTheme.colors.background
    Column(
        modifier = modifier
            .background(containerBackground, shape = CircleShape)
            .padding(contentVerticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

/**
 * A null icon, or any subtype other than RemoteIcon and ResourceIcon, draws nothing.
 */
@Composable
internal fun IconContent(
    modifier: Modifier = Modifier,
    icon: BottomSheetIcon?,
    tintColor: Color? = null
) {
    when (icon) {
        is RemoteIcon -> {
            // Coil loads the URL asynchronously and reports failures to icon.onLoadError with its
            // error state; tintColor is not applied to remote images.
            AsyncImage(
                model = icon.url,
                contentDescription = icon.contentDescription,
                modifier = modifier,
                onError = { icon.onLoadError(it) }
            )
        }
        is ResourceIcon -> {
            // A null tintColor leaves the drawable's own colours untouched.
            Image(
                painter = painterResource(id = icon.resId),
                contentDescription = icon.contentDescription,
                modifier = modifier,
                colorFilter = tintColor?.let { ColorFilter.tint(it) }
            )
        }
        else -> {}
    }
}
