/*
 * Maps a ride's booking status to the stage of its driver search, so that only the two assigning
 * statuses and the not-found status yield a state.
 */
package io

import fe.BookingStatus
import fe.Ride

/** Where the search for a driver stands, in search order. */
enum class DriverSearchState { SEARCHING, SEARCHING_SHORT_WAIT, NOT_FOUND }

/** The driver search state of a booking still looking for a driver (null once one is assigned, or before the search). */
val Ride.driverSearchState: DriverSearchState?
    get() = when (status) {
        BookingStatus.ASSIGNING_DRIVER -> DriverSearchState.SEARCHING
        BookingStatus.ASSIGNING_DRIVER_SHORT_WAIT -> DriverSearchState.SEARCHING_SHORT_WAIT
        BookingStatus.DRIVER_NOT_FOUND -> DriverSearchState.NOT_FOUND
        else -> null
    }
