/*
 * Looks up string resources for a view model through StringResolver, either plain or with format
 * arguments.
 */
package app.resources

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import strings.StringResolver

fun resolveString(viewModel: AndroidViewModel, @StringRes id: Int): String = StringResolver.getString(viewModel, id)

/**
 * args is spread, so each argument fills its own placeholder.
 */
fun resolveFormattedString(viewModel: AndroidViewModel, @StringRes id: Int, vararg args: Any?): String =
    StringResolver.getString(viewModel, id, *args)
