/*
 * One shared arrived status entry, using StatusItem's default text style and padding.
 */
package app.ride.status

internal class ArrivedStatus private constructor() :
    StatusItem(
        textProvider = ArrivedStatusText,
        colorProvider = ArrivedStatusColor,
    ) {

    companion object {
        val instance = ArrivedStatus()
    }
}
