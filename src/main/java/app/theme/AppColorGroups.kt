/*
 * Groups colour resources by the part of the UI that uses them. Every getter calls colorResource
 * on each read, so its value comes from the current resources, night variants included, and it can
 * be read only from composable code. Several groups share resources with AppColors, so one change
 * in colors.xml moves them together.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.belronex.unitedtaxis.R

// Colour roles of single parts of the UI, read from res/values/colors.xml.
object TextColors {
    val primary: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_primary)
    val secondary: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_secondary)
}

object InputColors {
    val disabled: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.disabled_text)
}

/**
 * The labels reuse text_primary and background, so they follow the main text and page colours.
 */
object MarkerColors {
    val fill: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.primary)
    val onFill: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.on_primary)
    val labelText: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_primary)
    val labelBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.background)
}

/**
 * The pin outline shares text_primary with TextColors.primary.
 */
object MapColors {
    val pinOutline: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_primary)
    val border: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.border)
}

object InfoBoxColors {
    val content: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_primary)
    /**
     * Reads the same resource as AppColors.backgroundSecondary.
     */
    val background: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.background_secondary)
}

object ContentColors {
    val title: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_title)
}
