package resources

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

fun AndroidViewModel.string(@StringRes id: Int): String = getApplication<Application>().getString(id)
