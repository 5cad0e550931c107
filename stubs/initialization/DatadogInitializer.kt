// Stand-in for starting Datadog's RUM monitoring: the Datadog Android SDK is not served here.
// It records that monitoring was started for this build's environment and sends nothing.
package initialization

import android.app.Application
import android.util.Log
import app.config.AppConfig
import app.telemetry.Initializer

class DatadogInitializer(private val application: Application, private val config: AppConfig) : Initializer {
    var started = false
        private set

    override fun start() {
        started = true
        Log.i("Datadog", "monitoring ${application.packageName} in ${config.environment()} (stand-in: nothing is sent)")
    }
}
