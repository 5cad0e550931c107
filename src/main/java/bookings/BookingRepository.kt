package bookings

import fe.Ride

/** The passenger's bookings that the booking screen badges. */
interface BookingRepository {
    suspend fun getUnseenBookings(): List<Ride>?
}
