/*
 * Writes debug and warning lines to Android's Log under a tag the caller gives.
 */
package logging

import android.util.Log

object Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
