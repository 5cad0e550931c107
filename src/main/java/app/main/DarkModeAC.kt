/*
 * Reports dark mode by delegating to theme.isDarkMode with the given context.
 */
package app.main

import android.content.Context

fun isDarkMode(context: Context): Boolean = theme.isDarkMode(context)
