package strings

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

fun AndroidViewModel.getString(@StringRes id: Int, vararg args: Any?): String = StringResolver.getString(this, id, *args)
