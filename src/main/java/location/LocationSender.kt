/*
 * Stores the live location choice in a private SharedPreferences file, as the enum constant's name
 * under one key.
 */
package location

import android.content.Context
import livelocation.LiveLocationAction
import livelocation.LiveLocationPreference

/** Whether the passenger's live location is sent during rides, as the passenger last chose. */
interface LocationSender {
    fun getStatus(): LiveLocationPreference
    fun setAction(action: LiveLocationAction)
}

/** Keeps the choice in the app's preferences. */
class LocationSenderImpl(context: Context) : LocationSender {
    private val preferences = context.getSharedPreferences("live_location", Context.MODE_PRIVATE)

    /**
     * A missing key, or a stored name that is not an enum constant, reads as UNKNOWN, because
     * valueOf's exception is caught.
     */
    override fun getStatus(): LiveLocationPreference =
        preferences.getString("preference", null)?.let { runCatching { LiveLocationPreference.valueOf(it) }.getOrNull() }
            ?: LiveLocationPreference.UNKNOWN

    /**
     * apply writes to disk in the background, but getStatus sees the new value at once through the
     * same preferences.
     */
    override fun setAction(action: LiveLocationAction) {
        preferences.edit().putString("preference", action.name).apply()
    }
}
