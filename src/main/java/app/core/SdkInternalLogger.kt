/*
 * Bridges the SDK's InternalLogger to Android logcat by mapping each level to a logcat priority
 * and tagging each line by its target.
 */
package app.core

import android.util.Log
import app.logging.InternalLogger

/** Writes the SDK's internal messages to logcat. */
class SdkInternalLogger : InternalLogger {
    override fun log(level: InternalLogger.Level, target: InternalLogger.Target, message: String, throwable: Throwable?) {
        val priority = when (level) {
            InternalLogger.Level.VERBOSE -> Log.VERBOSE
            InternalLogger.Level.DEBUG -> Log.DEBUG
            InternalLogger.Level.INFO -> Log.INFO
            InternalLogger.Level.WARN -> Log.WARN
            InternalLogger.Level.ERROR -> Log.ERROR
        }
        // The tag is "SDK/" plus the target's name; when a throwable is given, its stack trace
        // follows the message on a new line.
        Log.println(priority, "SDK/" + target.name, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }

    override fun log(level: InternalLogger.Level, targets: List<InternalLogger.Target>, message: String, throwable: Throwable?) {
        // Logs the same message once per target, each under its own tag; an empty list logs
        // nothing.
        targets.forEach { log(level, it, message, throwable) }
    }
}
