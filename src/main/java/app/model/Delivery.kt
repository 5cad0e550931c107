package app.model

import app.config.UrlConfig

/**
 * Base class for deliveries.
 */
sealed class Delivery {
    /**
     * Carries the partner's URL configuration; Unspecified means none applies.
     */
    data class PartnerDelivery(val urlConfig: UrlConfig) : Delivery()

    object Unspecified : Delivery()
}
