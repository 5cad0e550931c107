/*
 * A JUnit rule that, before each test, adds ComponentActivity under the application's package to
 * Robolectric's package manager so that an intent starting it resolves; an entry that is already
 * there is left as it is.
 */
package testing

import android.content.ComponentName
import androidx.activity.ComponentActivity
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Registers the plain ComponentActivity that a compose test rule hosts its content in. */
class RegisteredComponentActivity : ExternalResource() {
    override fun before() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}
