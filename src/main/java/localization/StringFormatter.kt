/*
 * Formats a locale as its display name in its own language, with the first letter title-cased in
 * that locale.
 */
package localization

import java.util.Locale

object StringFormatter {
    /** The locale's name in its own language, capitalised ("Français (Canada)"). */
    fun formatLocale(locale: Locale): String =
        locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
}
