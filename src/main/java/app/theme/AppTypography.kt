/*
 * Builds the text styles from three weight scales and copies each one into the Inter family taken
 * from baseTextStyle. AppTextStyles picks roles from one scale. AppTypography holds one set per
 * weight plus named roles and aliases over them, and ButtonTypography draws on AppTypography's
 * sets.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

// The Inter family of baseTextStyle (res/font/inter_*.ttf).
private val interFamily: FontFamily? get() = baseTextStyle.body1.fontFamily

/**
 * Only the family changes; size, weight and line height stay as the scale gives them.
 */
private fun TextStyle.inter(): TextStyle = copy(fontFamily = interFamily)

/**
 * Text styles of one weight of the app's scale (see Typography.kt), in the Inter family.
 */
class AppTextStyles(styles: TextStyles) {
    // Several roles share a source: heading and medium are headlineMedium; caption, small and
    // notice are bodySmall; and overline, tiny and sectionHeader are labelSmall.
    val heading = styles.headlineMedium.inter()
    val medium = styles.headlineMedium.inter()
    val title = styles.titleMedium.inter()
    val subtitle = styles.titleSmall.inter()
    val input = styles.bodyLarge.inter()
    val body = styles.bodyMedium.inter()
    val label = styles.labelLarge.inter()
    val caption = styles.bodySmall.inter()
    val small = styles.bodySmall.inter()
    val overline = styles.labelSmall.inter()
    val tiny = styles.labelSmall.inter()
    val sectionHeader = styles.labelSmall.inter()
    val notice = styles.bodySmall.inter()
}

/**
 * Properties initialise from top to bottom on first access, so regular, semiBold and bold must
 * stay above the aliases and roles that read them.
 */
object AppTypography {
    val regular = AppTextStyles(lightStyles)
    val semiBold = AppTextStyles(semiboldStyles)
    val textStyles = semiBold
    val bold = AppTextStyles(boldStyles)
    val primary = semiBold
    val secondary = regular
    val emphasis = semiBold
    val accent = bold
    val headings = bold

    val title = bold.title
    val subtitle = regular.subtitle
    val body = regular.body
    val body2 = regular.body
    /**
     * bodyMedium equals body and bodySmall equals caption, all taken from lightStyles.
     * headlineSmall and h4 use scale roles that AppTextStyles does not pick.
     */
    val bodyMedium = lightStyles.bodyMedium.inter()
    val bodySmall = lightStyles.bodySmall.inter()
    val caption = regular.caption
    val footnote = regular.overline
    val input = regular.input
    val actionText = semiBold.label
    val headline = bold.heading
    val headlineSmall = semiboldStyles.titleLarge.inter()
    val h4 = lightStyles.headlineLarge.inter()
    val defaultStatus = regular.caption
    val cancelledStatus = semiBold.caption
}

object ButtonTypography {
    val button = AppTypography.semiBold.label
    val link = AppTypography.semiBold.label
    val caption = AppTypography.regular.caption
}
