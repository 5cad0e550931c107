/*
 * Declares a levelled logger whose messages go either to one target or to a list of targets.
 */
package app.logging

/** The SDK's own logger: each message has a level and the audiences (targets) it is meant for. */
interface InternalLogger {
    enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    enum class Target { USER, MAINTAINER, TELEMETRY }

    fun log(level: Level, target: Target, message: String, throwable: Throwable?)

    /**
     * Takes several targets for a single message instead of just one.
     */
    fun log(level: Level, targets: List<Target>, message: String, throwable: Throwable?)
}
