/*
 * Models a booking as screens read it, with every field nullable and defaulted so partial data can
 * be built. Derived getters rename fields, and isActive, scheduledTime and bookingType are worked
 * out from status and scheduleType. A fixed status set in the companion decides what is active.
 * Addresses, ratings, wait type, payment details and status are held as small value types.
 */
package fe

import app.booking.InteractionType
import com.belronex.core.domain.model.booking.DomainBookingPricing
import payment.PaymentMethodType
import payment.PreAuthorization
import ride.BookingPassenger
import ride.ScheduleType
import ride.Vehicle
import tip.Tip
import java.time.ZonedDateTime

/** A booking as the app shows it (history, tracking, prebooking). */
data class Ride(
    val bookingId: String? = null,
    val dispatchId: String? = null,
    val createdAt: ZonedDateTime? = null,
    val pickupTime: ZonedDateTime? = null,
    val status: BookingStatus? = null,
    val origin: RideAddress? = null,
    val destination: RideAddress? = null,
    val waypoints: List<RideAddress>? = null,
    val vehicle: Vehicle? = null,
    val pricing: DomainBookingPricing? = null,
    val paymentMethod: PaymentMethodType? = null,
    val waitType: WaitType? = null,
    val waitValue: Int? = null,
    val ratings: RideRatings? = null,
    val scheduleType: ScheduleType? = null,
    val requiresPaymentAuthorization: Boolean? = null,
    val driver: BookingPassenger? = null,
    val paymentInfo: PaymentInfo? = null,
    val tip: Tip? = null,
    val clientPaymentSecret: String? = null,
    val preAuthorization: PreAuthorization? = null,
    val serviceType: String? = null,
    val isFlagged: Boolean? = null,
    val passenger: Passenger? = null,
    val shareUrl: String? = null,
    val driverPhone: String? = null,
    val etaMinutes: Int? = null,
) {
    /** The person shown with the ride (the driver, on the passenger's screens). */
    data class Passenger(val name: String?)


    /**
     * These four getters are aliases that return the underlying fields unchanged.
     */
    val id: String? get() = bookingId
    val pickupAddress: RideAddress? get() = origin
    val dropoffAddress: RideAddress? get() = destination
    val stops: List<RideAddress>? get() = waypoints
    /**
     * A null status is not in the set, so it counts as inactive; UPCOMING_BOOKING is also outside
     * it.
     */
    val isActive: Boolean get() = status in ACTIVE_STATUSES
    /**
     * Only a prebooking exposes its pickup time; an ASAP ride gives null even when pickupTime is
     * set.
     */
    val scheduledTime: ZonedDateTime? get() = pickupTime.takeIf { scheduleType == ScheduleType.PREBOOKING }
    /**
     * Any schedule type other than PREBOOKING, null included, maps to ASAP.
     */
    val bookingType: InteractionType get() = if (scheduleType == ScheduleType.PREBOOKING) InteractionType.PREBOOKING else InteractionType.ASAP

    private companion object {
        /**
         * Statuses of a booking still under way; COMPLETED, CANCELLED, NO_SHOW, DECLINED, FAILED,
         * DRIVER_NOT_FOUND, UPCOMING_BOOKING and UNKNOWN are left out, so a new status needs a
         * decision about whether it belongs here.
         */
        val ACTIVE_STATUSES = setOf(
            BookingStatus.PENDING, BookingStatus.ACCEPTED, BookingStatus.ASSIGNING_DRIVER, BookingStatus.ASSIGNING_DRIVER_SHORT_WAIT,
            BookingStatus.ASSIGNED, BookingStatus.ENROUTE, BookingStatus.ARRIVED, BookingStatus.ONBOARD, BookingStatus.AUTHORIZATION_REQUIRED,
        )
    }
}

/**
 * description is var, so an address's text can change in place while its coordinates stay fixed.
 */
data class RideAddress(var description: String?, val latitude: Double? = null, val longitude: Double? = null)

data class RideRatings(val driverRating: Int?, val comment: String?)

enum class WaitType { FREE, PAID }

/** How a finished booking was paid: method kind, card shown, amount charged. */
data class PaymentInfo(
    val type: PaymentMethodType?, val cardBrand: String?, val cardLast4: String?, val totalAmount: Double?,
    val bankStatementDescriptor: String?,
)

/**
 * A new constant also needs checking against ACTIVE_STATUSES and BookingHelper's predicates, which
 * compare against these values by name.
 */
enum class BookingStatus {
    PENDING, ACCEPTED, ASSIGNING_DRIVER, ASSIGNING_DRIVER_SHORT_WAIT, ASSIGNED, DRIVER_NOT_FOUND, ENROUTE, ARRIVED,
    ONBOARD, COMPLETED, CANCELLED, NO_SHOW, DECLINED, FAILED, AUTHORIZATION_REQUIRED, UPCOMING_BOOKING, UNKNOWN
}
