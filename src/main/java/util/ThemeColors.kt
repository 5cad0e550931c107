/*
 * Theme helpers: a dark mode check and colour lookup from a theme attribute.
 */
package util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import theme.isDarkMode

fun Context.isDarkTheme(): Boolean = isDarkMode(this)

/** The colour the context's theme gives to a colour attribute. */
@ColorInt
fun Context.resolveThemeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // A colour resource reference is loaded through getColor. Otherwise data holds the literal
    // colour, or 0 if the attribute is unresolved.
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}
