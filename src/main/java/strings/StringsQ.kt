package strings

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** A view model's string, read through its application. */
fun AndroidViewModel.getString(@StringRes id: Int, vararg args: Any?): String = StringResolver.getString(this, id, *args)
