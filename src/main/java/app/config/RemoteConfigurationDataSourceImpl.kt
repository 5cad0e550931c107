/*
 * Serves feature flags and app settings from one remote settings payload that is kept in memory
 * after the first successful fetch. Every public accessor calls fetchRemoteSettings, which runs
 * under a lock so that concurrent first callers share a single API call and then read the cached
 * value. A failed fetch is not cached, so the next accessor call tries the API again. When the
 * fetch fails, each accessor returns a fixed fallback: false for flags, an empty string for codes,
 * 60 for the location interval, a default DefaultLocation, or a Failure for URL and engine
 * configs.
 */
package app.config

import app.signing.l_2
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.UrlConfiguration
import com.belronex.core.data.model.configuration.toUrlConfiguration
import errors.AppError
import kotlinx.coroutines.sync.withLock
import on.Result
import wc.RemoteSettingsApi

class RemoteConfigurationDataSourceImpl(
  private val api: RemoteSettingsApi
) : RemoteConfigurationDataSource {

  /**
   * Stays null until the first successful fetch and is never reset in this class, so later changes
   * on the server are not seen by this instance.
   */
  private var cachedSettings: AppRemoteSettings? = null
  private val mutex = l_2.l()

  // Returns the cached settings, or fetches and caches them once while holding the lock.
  suspend fun fetchRemoteSettings(): Result<AppRemoteSettings> {
    // The lock covers the null check, the API call and the cache write. If two callers race on an
    // empty cache, only one reaches the API; the other waits and then returns the cached value.
    mutex.withLock {
      if (cachedSettings != null) {
        return Result.Success(cachedSettings!!)
      }

      val response = try {
        api.fetchSettings()
      } catch (e: Exception) {
        // A thrown error is mapped to the same generic Failure as an API Failure, and
        // cachedSettings stays null, so the next call retries.
        return Result.Failure(AppError("Failed to fetch ui settings"))
      }

      return when (response) {
        is Result.Success -> {
          cachedSettings = response.value
          Result.Success(response.value)
        }
        is Result.Failure -> Result.Failure(AppError("Failed to fetch ui settings"))
      }
    }
  }

  /**
   * The flag accessors below share this pattern: they read one field from the settings, or return
   * false when the fetch fails.
   */
  override suspend fun isAddressViasFeatureEnabled(): Boolean {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.isAddressViasFeatureEnabled
      is Result.Failure -> false
    }
  }

  override suspend fun isGooglePayEnabled(): Boolean {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.paymentMethodSettings.isGooglePayEnabled
      is Result.Failure -> false
    }
  }

  override suspend fun isBusinessAccountEnabled(): Boolean {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.paymentMethodSettings.isBusinessAccountEnabled
      is Result.Failure -> false
    }
  }

  override suspend fun isPostTripTipsEnabled(): Boolean {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.isPostTripTipsFeatureEnabled
      is Result.Failure -> false
    }
  }

  override suspend fun getPartnerDeliveryConfiguration(): Result<UrlConfiguration> {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> {
        val urlConfig = result.value.partnerDeliverySettings
        // A null partnerDeliverySettings is reported as a Failure with the same message as a
        // failed fetch, so callers cannot tell the two cases apart.
        urlConfig?.let { Result.Success(urlConfig.toUrlConfiguration()) } ?: Result.Failure(AppError("URL is empty"))
      }
      is Result.Failure -> Result.Failure(AppError("URL is empty"))
    }
  }

  override suspend fun isPromoCodeEnabled(): Boolean {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.isPromoCodeEnabled
      is Result.Failure -> false
    }
  }

  /**
   * Returns an empty string on failure, as currencyCode does, so a failed fetch looks the same as
   * an empty value sent by the server.
   */
  override suspend fun countryCode(): String {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.countryCode
      is Result.Failure -> ""
    }
  }

  override suspend fun canSkipFlightInfo(): Boolean {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.airportPickupSettings.canSkip
      is Result.Failure -> false
    }
  }

  override suspend fun getPassengerLocationUpdateIntervalSec(): Int {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.passengerLocationUpdateIntervalSec
      is Result.Failure -> 60
    }
  }

  override suspend fun isCashEnabled(): Boolean {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.paymentMethodSettings.isCashEnabled
      is Result.Failure -> false
    }
  }

  override suspend fun isDeliveryEnabled(): Boolean {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.deliverySettings.isEnabled
      is Result.Failure -> false
    }
  }

  override suspend fun getDriverJobApplicationUrl(): Result<String> {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.driverJobApplicationUrl?.let { Result.Success(it) } ?: Result.Failure(AppError("URL is empty"))
      is Result.Failure -> Result.Failure(AppError("URL is empty"))
    }
  }

  /**
   * When no settings can be loaded, the result is a DefaultLocation built from that type's own
   * constructor defaults.
   */
  override suspend fun defaultLocation(): DefaultLocation {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.defaultLocation
      is Result.Failure -> DefaultLocation()
    }
  }

  override suspend fun currencyCode(): String {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.currencyCode
      is Result.Failure -> ""
    }
  }

  /**
   * Cash-only is the negation of the credit card flag: isCreditCardEnabled false gives true. A
   * failed fetch gives false, so settings that were never loaded never report cash-only.
   */
  override suspend fun isCashOnly(): Boolean {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> !result.value.paymentMethodSettings.isCreditCardEnabled
      is Result.Failure -> false
    }
  }

  override suspend fun isPairAndPayEnabled(): Boolean {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.isPairAndPayFeatureEnabled
      is Result.Failure -> false
    }
  }

  /**
   * Unlike the URL accessors, this one gives the two failure cases different messages: a missing
   * googleFleetEngine block versus a failed fetch.
   */
  override suspend fun getGoogleFleetEngineConfig(): Result<GoogleFleetEngineConfig> {
    return when (val result  = fetchRemoteSettings() ) {
      is Result.Success -> result.value.googleFleetEngine?.let { Result.Success(it) } ?: Result.Failure(AppError("Fleet engine config is empty"))
      is Result.Failure -> Result.Failure(AppError("Can't fetch config"))
    }
  }
}
