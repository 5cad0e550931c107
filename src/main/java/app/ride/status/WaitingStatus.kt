/*
 * One shared waiting status entry, using StatusItem's default text style and padding.
 */
package app.ride.status

internal class WaitingStatus private constructor() :
    StatusItem(
        textProvider = WaitingStatusText,
        colorProvider = WaitingStatusColor,
    ) {

    companion object {
        val instance = WaitingStatus()
    }
}
