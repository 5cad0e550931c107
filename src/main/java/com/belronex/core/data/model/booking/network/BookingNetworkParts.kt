/*
 * Network shapes nested in booking and history responses. Every field is nullable, so a value
 * missing from the response arrives as null instead of failing the object. The two enums name the
 * payment types and whether a booking is immediate or scheduled.
 */
package com.belronex.core.data.model.booking.network

enum class BookingPaymentType { CARD, CASH, ACCOUNT, GOOGLE_PAY, PAIR_AND_PAY }

enum class BookingScheduleType { ASAP, PREBOOKING }

data class NetworkAddress(val description: String?, val latitude: Double?, val longitude: Double?)

data class NetworkVehicle(
    val id: String?, val make: String?, val model: String?, val year: Int?, val color: String?,
    val plate: String?, val registration: String?, val ref: String?,
)

data class NetworkDiscount(val type: String?, val displayName: String?, val amount: Double?)

/**
 * Amounts are plain doubles next to a separate currency string. discounts may be null as well as
 * empty, so callers must handle both.
 */
data class NetworkPricing(
    val currency: String?, val totalPrice: Double?, val fare: Double?, val bookingFees: Double?,
    val additionalFees: Double?, val cancellationFees: Double?, val noShowFee: Double?, val tip: Double?,
    val discounts: List<NetworkDiscount>?,
)

/**
 * Carries two payment method type strings side by side, and either may be null on its own.
 */
data class NetworkPayment(
    val type: BookingPaymentType?, val paymentMethodType: String?, val paymentMethodTypeV2: String?,
    val cardBrand: String?, val cardLast4: String?, val totalAmount: Double?,
    val requiresPaymentAuthorization: Boolean?, val clientPaymentSecret: String?,
    val preAuthorizationAmount: Double?, val bankStatementDescriptor: String?,
)

data class NetworkWaitingTime(val type: String?, val value: Int?)

data class NetworkRatings(val driverRating: Int?, val comment: String?)

/** A booking's driver: id, first name and, on a followed ride, the number the passenger calls. */
data class NetworkDriver(val ref: String?, val firstName: String?, val phone: String? = null)
