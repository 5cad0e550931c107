/*
 * initialize passes the stored context to FirebaseApp.initializeApp; it is a plain call, not a
 * SuspendInitializer step.
 */
package initialization

import android.content.Context
import com.google.firebase.FirebaseApp

/** Sets up the Firebase client from this build's settings (res/values/settings.xml) for push messaging. */
class FirebaseClientConfigInitializer(private val context: Context) {
    fun initialize() {
        FirebaseApp.initializeApp(context)
    }
}
