/*
 * Pure predicates over a Ride's schedule type and status; none of them reads other fields or keeps
 * state.
 */
package fe

import ride.ScheduleType

object BookingHelper {
    /**
     * Both conditions must hold, so a prebooking whose status has moved past UPCOMING_BOOKING is
     * not counted.
     */
    fun isPrebooking(booking: Ride): Boolean =
        booking.scheduleType == ScheduleType.PREBOOKING && booking.status == BookingStatus.UPCOMING_BOOKING

    /**
     * Either driver-search status counts; a null status counts as neither.
     */
    fun isFindingDriver(booking: Ride): Boolean =
        booking.status == BookingStatus.ASSIGNING_DRIVER || booking.status == BookingStatus.ASSIGNING_DRIVER_SHORT_WAIT

    /** Statuses of a finished booking, whose details screen shows the receipt. */
    fun hasDetailsStatus(status: BookingStatus): Boolean =
        status == BookingStatus.COMPLETED || status == BookingStatus.CANCELLED || status == BookingStatus.NO_SHOW ||
            status == BookingStatus.DECLINED || status == BookingStatus.FAILED || status == BookingStatus.DRIVER_NOT_FOUND
}
