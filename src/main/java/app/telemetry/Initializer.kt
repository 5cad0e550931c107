package app.telemetry

/**
 * Used for initialization of different telemetry.
 */
interface Initializer {
    /**
     * Starts telemetry.
     */
    fun start()
}
