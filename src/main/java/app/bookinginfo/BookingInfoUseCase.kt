package app.bookinginfo

import app.ridehistory.RideHistoryRepository

/** The details of the active booking. */
class BookingInfoUseCase(
    private val activeBookingRepository: ActiveBookingRepository,
    private val rideHistoryRepository: RideHistoryRepository
)
