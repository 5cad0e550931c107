/*
 * Exposes each remote setting as its own suspend call that callers await. Plain values come back
 * directly, while the partner URL settings, the job-application link and the fleet engine settings
 * come wrapped in Result and may fail.
 */
package app.config

import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.UrlConfiguration
import on.Result

/** Feature flags and settings read from the backend's remote settings. */
interface RemoteConfigurationDataSource {
    suspend fun isAddressViasFeatureEnabled(): Boolean
    suspend fun isGooglePayEnabled(): Boolean
    suspend fun isBusinessAccountEnabled(): Boolean
    suspend fun isPostTripTipsEnabled(): Boolean
    suspend fun getPartnerDeliveryConfiguration(): Result<UrlConfiguration>
    suspend fun isPromoCodeEnabled(): Boolean
    /**
     * Country and currency codes come back as plain strings, with no failure case.
     */
    suspend fun countryCode(): String
    suspend fun canSkipFlightInfo(): Boolean
    suspend fun getPassengerLocationUpdateIntervalSec(): Int
    suspend fun isCashEnabled(): Boolean
    suspend fun isDeliveryEnabled(): Boolean
    suspend fun getDriverJobApplicationUrl(): Result<String>
    suspend fun defaultLocation(): DefaultLocation
    suspend fun currencyCode(): String
    suspend fun isCashOnly(): Boolean
    suspend fun isPairAndPayEnabled(): Boolean
    suspend fun getGoogleFleetEngineConfig(): Result<GoogleFleetEngineConfig>
}
