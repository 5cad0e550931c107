/*
 * Holds the colour palette as getters over colour resources. Each read calls colorResource, so the
 * value comes from the resources in force at that moment, and it can be read only from composable
 * code. AppTheme creates one instance and provides it through LocalAppColors, and the companion's
 * shorthands read that provided instance. When no theme is above, the local's default creates an
 * instance of its own. Many getters share one resource, so changing a colour in colors.xml can
 * move several roles at once.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.belronex.unitedtaxis.R

// The app's colours, read from res/values/colors.xml (values-night may override them).
class AppColors {
    /**
     * primary and primaryColor read different resources. AppTheme gives Material primary, not
     * primaryColor, and MarkerColors.fill also reads primary.
     */
    val primary: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.primary)
    /**
     * AppTheme's onPrimary for Material and MarkerColors.onFill both come from on_primary.
     */
    val onPrimary: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.on_primary)
    val primaryColor: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.primary_color)
    val primaryText: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.primary_text)
    /**
     * AppTheme passes this to Material as its secondary colour.
     */
    val secondary: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.secondary)
    /**
     * text, textColor, textDefault and textPrimary each read their own resource, so they match
     * only where colors.xml gives them the same value.
     */
    val text: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text)
    /**
     * Also Material's onBackground in AppTheme, and the resource behind TextColors.primary,
     * MarkerColors.labelText, MapColors.pinOutline, InfoBoxColors.content and labelText in this
     * class.
     */
    val textPrimary: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_primary)
    /**
     * textSecondary and secondaryText read different resources; the tip section headers and
     * TextColors.secondary use text_secondary.
     */
    val textSecondary: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_secondary)
    val secondaryText: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.secondary_text)
    val textDefault: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_default)
    val textEmphasis: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_emphasis)
    val textAction: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_action)
    /**
     * textTitle, titleText and heading are three separate resources; ContentColors.title shares
     * text_title.
     */
    val textTitle: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_title)
    val textLabel: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_label)
    val textColor: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_color)
    val titleText: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.title_text)
    val heading: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.heading)
    val hintText: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.hint_text)
    /**
     * InputColors.disabled reads the same disabled_text resource.
     */
    val disabledText: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.disabled_text)
    /**
     * The custom tip amount field draws its typed text in this colour.
     */
    val inputText: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.input_text)
    val link: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.link)
    val divider: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.divider)
    /**
     * Shared with MapColors.border, and used for the divider under each tip section header.
     */
    val border: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.border)
    val outline: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.outline)
    val cardBorder: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.card_border)
    /**
     * AppTheme's background for Material and MarkerColors.labelBackground both read this resource.
     */
    val background: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.background)
    /**
     * InfoBoxColors.background shares this resource.
     */
    val backgroundSecondary: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.background_secondary)
    val screenBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.screen_background)
    val sheetBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.sheet_background)
    val dialogBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.dialog_background)
    val toolbarBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.toolbar_background)
    val headerBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.header_background)
    val cellBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.cell_background)
    val cardBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.card_background)
    val progressBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.progress_background)
    /**
     * surface and onSurface go to Material's surface pair in AppTheme.
     */
    val surface: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.surface)
    val onSurface: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.on_surface)
    val onContentColor: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.on_content_color)
    val iconTint: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.icon_tint)
    /**
     * Reads text_primary, not a label resource, so it always equals textPrimary; textLabel is the
     * getter backed by text_label.
     */
    val labelText: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.text_primary)
    val iconColor: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.icon_color)
    val iconPrimary: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.icon_primary)
    val iconSecondary: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.icon_secondary)
    val accent: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.accent)
    val highlight: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.highlight)
    val grey: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.grey)
    val cursor: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.cursor)
    /**
     * The error resource also backs Material's error in AppTheme and AppTheme.deleteColor.
     * errorText and errorBackground are separate resources.
     */
    val error: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.error)
    val errorText: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.error_text)
    val errorBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.error_background)
    val badge: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.badge)
    val badgeBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.badge_background)
    val chipBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.chip_background)
    val chipSelectedText: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.chip_selected_text)
    val closeButtonBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.close_button_background)
    /**
     * The selected and unselected states each have a background and a content colour, read from
     * four separate resources.
     */
    val selectedBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.selected_background)
    val selectedContent: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.selected_content)
    val unselectedBackground: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.unselected_background)
    val unselectedContent: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.unselected_content)
    /**
     * One colour per ride status (waiting, on board, en route, arrived and cancelled), each from
     * its own resource.
     */
    val waitingStatusColor: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.waiting_status_color)
    val onboardStatusColor: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.onboard_status_color)
    val enrouteStatusColor: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.enroute_status_color)
    val arrivedStatusColor: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.arrived_status_color)
    val cancelledStatusColor: Color @Composable @ReadOnlyComposable get() = colorResource(R.color.cancelled_status_color)

    /**
     * Shorthands over the provided instance, for call sites that need only these three colours.
     */
    companion object {
        // Reads LocalAppColors, so inside AppTheme this is the instance AppTheme provides, and
        // outside it this is the local's default.
        val current: AppColors @Composable @ReadOnlyComposable get() = LocalAppColors.current
        val primary: Color @Composable @ReadOnlyComposable get() = current.primary
        val text: Color @Composable @ReadOnlyComposable get() = current.text
        val divider: Color @Composable @ReadOnlyComposable get() = current.divider
    }
}

/**
 * When nothing is provided, the default factory builds an AppColors. Because the getters look up
 * resources themselves, it gives the same colours as a provided instance. As a static local, its
 * reads are not tracked, and a newly provided value recomposes everything under the provider.
 */
val LocalAppColors = staticCompositionLocalOf { AppColors() }
