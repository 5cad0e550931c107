/*
 * Starts a view intent for any URL string. The new-task flag is what lets a context that is not an
 * activity start it.
 */
package opener

import android.content.Context
import android.content.Intent
import android.net.Uri

interface UrlOpener {
    fun openUrl(url: String)
}

/** Opens the URL in the browser or the app that handles it. */
class DefaultUrlOpener(private val context: Context) : UrlOpener {
    override fun openUrl(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
