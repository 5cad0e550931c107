/*
 * Domain pricing of a booking. The nested monetary and discount values are serializable too, so
 * the whole object can be passed as a Serializable.
 */
package com.belronex.core.domain.model.booking

import discount.DiscountType

data class DomainMonetary(val currencyAmount: Double, val currency: String? = null) : java.io.Serializable

data class DomainDiscount(val type: DiscountType?, val displayName: String?, val discountConfiguration: DomainMonetary?) : java.io.Serializable

/**
 * hasFees treats a null fee as 0 and counts only amounts above 0. With booking fee null,
 * additional 0.0 and no-show 2.5 the result is true. Fare, total and discounts are not considered.
 */
data class DomainBookingPricing(
    val totalPrice: Double?,
    val fare: Double?,
    val bookingFees: DomainMonetary?,
    val additionalFees: Double?,
    val cancellationFees: Double?,
    val noShowFee: Double?,
    val discounts: List<DomainDiscount>?,
    val currency: String? = null,
) : java.io.Serializable {
    /** True when any fee beyond the fare was charged. */
    fun hasFees(): Boolean = (bookingFees?.currencyAmount ?: 0.0) > 0 || (additionalFees ?: 0.0) > 0 ||
        (cancellationFees ?: 0.0) > 0 || (noShowFee ?: 0.0) > 0
}
