/*
 * Persisted ride tracking state. Only clearing it is exposed here.
 */
package tracking

/** Where ride tracking stands, kept across restarts; cleared when the ride's tracking ends. */
interface RideTrackingStepDataSource {
    fun clear()
}
