/*
 * Remote app configuration with a default for every field. A settings object built without a value
 * has the feature off, empty country and currency codes, and a 60-second passenger location
 * interval. Nested groups cover payment methods, airport pickup and delivery, while the partner
 * delivery and fleet engine blocks stay null when absent. toUrlConfiguration wraps the partner
 * delivery URL for callers that take a UrlConfiguration.
 */
package com.belronex.core.data.model.configuration

/** The app's settings as the backend serves them. */
data class AppRemoteSettings(
    val isAddressViasFeatureEnabled: Boolean = false,
    val isPostTripTipsFeatureEnabled: Boolean = false,
    val isPromoCodeEnabled: Boolean = false,
    val isPairAndPayFeatureEnabled: Boolean = false,
    val countryCode: String = "",
    val currencyCode: String = "",
    val passengerLocationUpdateIntervalSec: Int = 60,
    val driverJobApplicationUrl: String? = null,
    val defaultLocation: DefaultLocation = DefaultLocation(),
    val paymentMethodSettings: PaymentMethodSettings = PaymentMethodSettings(),
    val airportPickupSettings: AirportPickupSettings = AirportPickupSettings(),
    val deliverySettings: DeliverySettings = DeliverySettings(),
    val partnerDeliverySettings: PartnerDeliverySettings? = null,
    val googleFleetEngine: GoogleFleetEngineConfig? = null,
)

/**
 * Every payment method defaults to disabled, so an absent block offers none.
 */
data class PaymentMethodSettings(
    val isCashEnabled: Boolean = false,
    val isCreditCardEnabled: Boolean = false,
    val isGooglePayEnabled: Boolean = false,
    val isBusinessAccountEnabled: Boolean = false,
)

data class AirportPickupSettings(val canSkip: Boolean = false)

data class DeliverySettings(val isEnabled: Boolean = false)

data class PartnerDeliverySettings(val url: String)

/** Map position used when the passenger's location is unknown. */
data class DefaultLocation(val latitude: Double = 0.0, val longitude: Double = 0.0)

data class GoogleFleetEngineConfig(val providerId: String)

data class UrlConfiguration(val url: String)

fun PartnerDeliverySettings.toUrlConfiguration(): UrlConfiguration = UrlConfiguration(url)
