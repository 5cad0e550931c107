/*
 * Adds string lookups to view models. resolve just calls string, which reads the string through
 * the Application.
 */
package resources

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

fun AndroidViewModel.string(@StringRes id: Int): String = getApplication<Application>().getString(id)

/** A string of the app, read through the view model's application. */
fun AndroidViewModel.resolve(@StringRes id: Int): String = string(id)
