/*
 * Starts Sentry for the Android app. Each start() call reads the config once, then sets the
 * environment and release, and then sets the current scope's user id to the installation id.
 */
package app.telemetry

import android.app.Application
import com.belronex.core.data.model.sentry.SentryConfig
import io.sentry.Sentry
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

class SentryInitializer(
    private val application: Application,
    private val configProvider: () -> SentryConfig
) : Initializer {
    override fun start() {
        val config = configProvider()
        SentryAndroid.init(application, AndroidLogger()) { options ->
            options.environment = config.environment
            options.release = config.productVersion
        }
        // This runs after init so that the user is set on the hub that init created.
        Sentry.getCurrentHub().configureScope { scope ->
            scope.user = User().apply { id = config.installationId }
        }
    }
}
