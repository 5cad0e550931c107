/*
 * Wraps the splash screen of one activity, which must be installed through a() before b() can set
 * its condition.
 */
package l3

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/** core-splashscreen's SplashScreen under its renamed name: a() installs it, b() sets the keep-on-screen condition. */
open class e_2(private val activity: Activity) {
    private lateinit var splashScreen: SplashScreen

    fun a() {
        splashScreen = activity.installSplashScreen()
    }

    /**
     * Throws UninitializedPropertyAccessException if a() has not run yet, because splashScreen is
     * lateinit and only a() assigns it.
     */
    fun b(condition: SplashScreen.KeepOnScreenCondition) = splashScreen.setKeepOnScreenCondition(condition)
}
