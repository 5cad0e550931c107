/*
 * Answers false every time, so a splash screen using it is never held.
 */
package u5

import androidx.core.splashscreen.SplashScreen

/** An R8-merged keep-on-screen condition (the id picks the case): the splash leaves with the first frame. */
class c_2(private val id: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}
