/*
 * Writes error messages, with an optional throwable, to Android's Log at error level through one
 * shared instance.
 */
package app.logging

import android.util.Log

class AppLog {
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    companion object {
        @JvmStatic
        val instance = AppLog()
    }
}
