package io

import config.AppConfig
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
}
