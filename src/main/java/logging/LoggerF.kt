/*
 * Adds log to Logger; it writes at debug level, exactly as Logger.debug does.
 */
package logging

import android.util.Log

fun Logger.log(tag: String, message: String) {
    Log.d(tag, message)
}
