/*
 * Converts network booking parts into app models, one function per part. Each function returns
 * null for null input, so optional fields can be mapped without checks. Strings that name enum
 * values are matched to entries by name, ignoring case. mapStatus also takes into account whether
 * the booking has a vehicle.
 */
package mapper

import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.NetworkAddress
import com.belronex.core.data.model.booking.network.NetworkPayment
import com.belronex.core.data.model.booking.network.NetworkPricing
import com.belronex.core.data.model.booking.network.NetworkRatings
import com.belronex.core.data.model.booking.network.NetworkVehicle
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.booking.DomainDiscount
import com.belronex.core.domain.model.booking.DomainMonetary
import discount.DiscountType
import fe.BookingStatus
import fe.PaymentInfo
import fe.RideAddress
import fe.RideRatings
import fe.WaitType
import payment.PaymentMethodMapper
import ride.Vehicle

/** Network booking parts to the app's booking model. */
object BookingMapper {

    /** The backend status name; an accepted booking without a vehicle is still looking for a driver. */
    fun mapStatus(status: String?, bookingHasVehicle: Boolean): BookingStatus {
        // Hyphens become underscores before the case-insensitive match, so a status "a-b" matches
        // an entry named A_B. A null or unmatched status returns UNKNOWN at once.
        val mapped = status?.let { s -> BookingStatus.entries.firstOrNull { it.name.equals(s.replace('-', '_'), ignoreCase = true) } }
            ?: return BookingStatus.UNKNOWN
        // ASSIGNED without a vehicle becomes ASSIGNING_DRIVER; any other status, or ASSIGNED with
        // a vehicle, is kept as mapped.
        return if (mapped == BookingStatus.ASSIGNED && !bookingHasVehicle) BookingStatus.ASSIGNING_DRIVER else mapped
    }

    fun mapAddress(networkAddress: NetworkAddress?): RideAddress? =
        networkAddress?.let { RideAddress(it.description, it.latitude, it.longitude) }

    /**
     * A null list gives null rather than an empty list; each address maps one to one.
     */
    fun mapWaypoints(waypoints: List<NetworkAddress>?): List<RideAddress>? = waypoints?.mapNotNull { mapAddress(it) }

    fun mapVehicle(networkVehicle: NetworkVehicle?): Vehicle? = networkVehicle?.let {
        Vehicle(it.id, it.make, it.model, it.year, it.color, it.plate, it.registration, it.ref)
    }

    /**
     * bookingFees and each discount amount are wrapped with the pricing's currency; totalPrice,
     * fare and the other fees pass through unchanged. A discount type that matches no DiscountType
     * entry becomes OTHER, while a null type stays null.
     */
    fun mapPricing(networkPricing: NetworkPricing?): DomainBookingPricing? = networkPricing?.let { p ->
        DomainBookingPricing(
            totalPrice = p.totalPrice,
            fare = p.fare,
            bookingFees = p.bookingFees?.let { DomainMonetary(it, p.currency) },
            additionalFees = p.additionalFees,
            cancellationFees = p.cancellationFees,
            noShowFee = p.noShowFee,
            discounts = p.discounts?.map { d ->
                DomainDiscount(
                    type = d.type?.let { t -> DiscountType.entries.firstOrNull { it.name.equals(t, ignoreCase = true) } ?: DiscountType.OTHER },
                    displayName = d.displayName,
                    discountConfiguration = d.amount?.let { DomainMonetary(it, p.currency) },
                )
            },
            currency = p.currency,
        )
    }

    /**
     * Unlike discount types, an unmatched wait type gives null rather than a fallback entry.
     */
    fun mapWaitingTimeType(type: String?): WaitType? = type?.let { t -> WaitType.entries.firstOrNull { it.name.equals(t, ignoreCase = true) } }

    fun mapRatings(networkRatings: NetworkRatings?): RideRatings? = networkRatings?.let { RideRatings(it.driverRating, it.comment) }

    /**
     * The method string is paymentMethodType, or the type enum's name when that is null;
     * PaymentMethodMapper decides what the string maps to.
     */
    fun mapPaymentInfo(networkPayment: NetworkPayment?): PaymentInfo? = networkPayment?.let {
        PaymentInfo(
            type = PaymentMethodMapper.map(it.paymentMethodType ?: it.type?.name),
            cardBrand = it.cardBrand,
            cardLast4 = it.cardLast4,
            totalAmount = it.totalAmount,
            bankStatementDescriptor = it.bankStatementDescriptor,
        )
    }
}

object MonetaryMapper {
    /**
     * Only a positive tip becomes a DomainMonetary: 2.5 gives DomainMonetary(2.5), while null, 0.0
     * or a negative tip gives null.
     */
    fun mapTip(networkResponseTip: Double?): DomainMonetary? = networkResponseTip?.takeIf { it > 0 }?.let { DomainMonetary(it) }
}
