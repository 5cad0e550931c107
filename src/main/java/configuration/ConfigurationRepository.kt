package configuration

/** The backend's client settings for this app (currency, features, ...). */
interface ConfigurationRepository {
    /** The ISO 4217 code prices are shown in. */
    suspend fun getCurrencyCode(): String

    /** The currency code, read again from the settings source. */
    suspend fun fetchCurrencyCode(): String
}
