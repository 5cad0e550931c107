package io

import android.content.Intent
import android.provider.Settings
import app.config.AppConfig
import location.LocationRepository
import location.LocationRepositoryImpl

/**
 * Exposes the location settings through the repository interface rather than the implementation.
 */
class ElnoViaDependencies(
    val featureFlags: AppConfig,
    settings: LocationRepositoryImpl
) {
    val settings: LocationRepository = settings

    /** Waits while the passenger is asked to turn location on. */
    suspend fun awaitConfirmation() {
        settings.enableLocation()
    }

    /** The system screen where location is turned on. */
    fun openAppSettings(): Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
}
