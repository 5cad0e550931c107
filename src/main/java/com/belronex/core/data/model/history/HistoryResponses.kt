package com.belronex.core.data.model.history

import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.NetworkAddress
import com.belronex.core.data.model.booking.network.NetworkDriver
import com.belronex.core.data.model.booking.network.NetworkPayment
import com.belronex.core.data.model.booking.network.NetworkPricing
import com.belronex.core.data.model.booking.network.NetworkRatings
import com.belronex.core.data.model.booking.network.NetworkVehicle
import com.belronex.core.data.model.booking.network.NetworkWaitingTime

/** One booking of GET v2/history/me. */
data class HistoryResponseItem(
    val id: String?, val bookingId: String?, val createdAt: String?, val timezone: String?, val pickupTime: String?,
    val status: String?, val origin: NetworkAddress?, val destination: NetworkAddress?, val waypoints: List<NetworkAddress>?,
    val vehicle: NetworkVehicle?, val pricing: NetworkPricing?, val payment: NetworkPayment?,
    val waitingTime: NetworkWaitingTime?, val ratings: NetworkRatings?, val scheduleType: BookingScheduleType?,
    val requiresPaymentAuthorization: Boolean?,
)

/** GET v3/history/details/{bookingId}. */
data class HistoryDetailsResponse(
    val bookingId: String?, val dispatchId: String?, val createdAt: String?, val timezone: String?, val pickupTime: String?,
    val status: String?, val origin: NetworkAddress?, val destination: NetworkAddress?, val waypoints: List<NetworkAddress>?,
    val pricing: NetworkPricing?, val driver: NetworkDriver?, val vehicle: NetworkVehicle?, val payment: NetworkPayment?,
    val ratings: NetworkRatings?,
)
