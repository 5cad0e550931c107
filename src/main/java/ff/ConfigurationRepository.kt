/*
 * Answers configuration questions by delegating almost every call to the remote configuration
 * source; only the prebooking flag comes from PaymentConfig. The implementation keeps no state of
 * its own, so each call asks its source again.
 */
package ff

import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import geo.GeoCoordinates

import app.config.PaymentConfig
import app.config.RemoteConfigurationDataSource
import on.Result

/** The app's configuration as screens read it, over the remote settings and build-time flags. */
interface ConfigurationRepository {
    suspend fun getCurrencyCode(): String
    suspend fun fetchCurrencyCode(): String
    suspend fun isViasFeatureEnabled(): Boolean
    suspend fun getLocationIntervalSeconds(): Int
    suspend fun isPrebookingEnabled(): Boolean
    suspend fun isAddCardHidden(): Boolean
    /** Whether payment methods other than cash may be chosen (not a cash-only service). */
    suspend fun isPaymentMethodEnabled(): Boolean
    suspend fun enableTipping(): Boolean
    suspend fun driveWithUs(): Result<String>
    suspend fun getDefaultCoordinates(): GeoCoordinates
    suspend fun getConsumerSdkConfig(): Result<GoogleFleetEngineConfig>
}

class ConfigurationRepositoryImpl(
    private val remoteConfiguration: RemoteConfigurationDataSource,
    private val paymentConfig: PaymentConfig,
) : ConfigurationRepository {
    override suspend fun getCurrencyCode(): String = remoteConfiguration.currencyCode()
    /**
     * Identical to getCurrencyCode here: both read remoteConfiguration.currencyCode().
     */
    override suspend fun fetchCurrencyCode(): String = remoteConfiguration.currencyCode()
    override suspend fun isViasFeatureEnabled(): Boolean = remoteConfiguration.isAddressViasFeatureEnabled()
    override suspend fun getLocationIntervalSeconds(): Int = remoteConfiguration.getPassengerLocationUpdateIntervalSec()
    /**
     * A null answer from PaymentConfig counts as disabled.
     */
    override suspend fun isPrebookingEnabled(): Boolean = paymentConfig.isPreBookingEnabled() ?: false
    // Card adding is hidden when the fleet takes cash only.
    override suspend fun isAddCardHidden(): Boolean = remoteConfiguration.isCashOnly()
    /**
     * This is the negation of the same isCashOnly flag that isAddCardHidden reads, so for any one
     * flag value the two answers are opposite.
     */
    override suspend fun isPaymentMethodEnabled(): Boolean = !remoteConfiguration.isCashOnly()
    override suspend fun enableTipping(): Boolean = remoteConfiguration.isPostTripTipsEnabled()
    /**
     * The source's Result is passed through unchanged, failure included.
     */
    override suspend fun driveWithUs(): Result<String> = remoteConfiguration.getDriverJobApplicationUrl()
    /**
     * Copies the default location's latitude and longitude into a GeoCoordinates.
     */
    override suspend fun getDefaultCoordinates(): GeoCoordinates =
        remoteConfiguration.defaultLocation().let { GeoCoordinates(it.latitude, it.longitude) }
    override suspend fun getConsumerSdkConfig(): Result<GoogleFleetEngineConfig> = remoteConfiguration.getGoogleFleetEngineConfig()
}
