/*
 * Wraps a private SharedPreferences file that holds string settings under string keys.
 */
package storage

import android.content.Context

/** The app's key/value settings of the signed-in session; a null value removes the key. */
class PreferenceStore(context: Context) {
    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    fun put(key: String, value: String?) {
        // apply() writes to disk in the background, but a get right after the put already sees the
        // new value in memory.
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    /**
     * Returns null for a missing or removed key.
     */
    fun get(key: String): String? = prefs.getString(key, null)
}
