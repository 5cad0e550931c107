/*
 * Shared helpers: combine runs a block only when both inputs are non-null, and resolve reads a
 * string resource through the view model's Application.
 */
package app.core

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** Runs block with both values when neither is null; null otherwise. */
inline fun <A, B, R> combine(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

fun AndroidViewModel.resolve(@StringRes id: Int): String = getApplication<android.app.Application>().getString(id)
