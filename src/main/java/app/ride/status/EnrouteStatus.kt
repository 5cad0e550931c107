/*
 * One shared enroute status entry with StatusItem's default style and padding.
 */
package app.ride.status

internal class EnrouteStatus private constructor() :
    StatusItem(textProvider = EnrouteStatusText, colorProvider = EnrouteStatusColor) {

    companion object {
        val instance = EnrouteStatus()
    }
}
