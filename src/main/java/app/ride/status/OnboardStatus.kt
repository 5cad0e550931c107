/*
 * One shared onboard status entry with StatusItem's default style and padding.
 */
package app.ride.status

internal class OnboardStatus private constructor() :
    StatusItem(textProvider = OnboardStatusText, colorProvider = OnboardStatusColor) {

    companion object {
        val instance = OnboardStatus()
    }
}
