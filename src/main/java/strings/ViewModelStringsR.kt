package strings

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** The string [id] of the view model's application. */
fun AndroidViewModel.getString(@StringRes id: Int): String = StringResolver.getString(this, id)

/** The string [id] formatted with [args]. */
fun AndroidViewModel.getFormattedString(@StringRes id: Int, vararg args: Any?): String =
    StringResolver.getString(this, id, *args)
