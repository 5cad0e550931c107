/*
 * Contract for suspending reads of remotely supplied app settings: an API key, a passenger limit,
 * a currency, a default location, a support phone, URL and fleet engine configuration, and on/off
 * feature flags. Return shapes differ by member (nullable, Result-wrapped or plain), so callers
 * must handle each one separately.
 */
package app.config

import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.UrlConfiguration
import on.Result as Result2

interface RemoteConfigSource {

    suspend fun getApiKey(): String?

    suspend fun getMaxPassengers(): Int?

    suspend fun getCurrencyCode2(): String?

    suspend fun getDefaultLocation2(): DefaultLocation

    /**
     * The wrapped value is nullable, so a success can still carry no phone number.
     */
    suspend fun getSupportPhoneNumber(): Result2<String?>

    suspend fun getUrlConfiguration(): Result2<UrlConfiguration>

    suspend fun isInsuranceEnabled(): Boolean

    suspend fun isElnoViaEnabled(): Boolean

    suspend fun isCashPaymentEnabled(): Boolean

    suspend fun isCardPaymentEnabled(): Boolean

    suspend fun isLocationSharingEnabled(): Boolean

    suspend fun isChatEnabled(): Boolean

    suspend fun isPromoCodeEnabled2(): Boolean

    suspend fun isDarkModeEnabled(): Boolean

    suspend fun isAccountDeletionEnabled(): Boolean

    suspend fun isPaymentEnabled(): Boolean

    suspend fun getGoogleFleetEngineConfig(): Result2<GoogleFleetEngineConfig?>
}
