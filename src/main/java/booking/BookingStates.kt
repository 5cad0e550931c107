/*
 * Extension predicates that classify a tracked ride by its driver search state or by its booking
 * status.
 */
package booking

import app.booking.model.isFinal
import fe.Ride
import io.DriverSearchState
import io.driverSearchState

/**
 * A local name for fe.BookingStatus, so the comparisons below need no package prefix.
 */
typealias BookingStatus = fe.BookingStatus

/** The tracked ride's search has run its course without a driver: ride tracking shows its no-driver page. */
fun Ride.isOngoing(): Boolean = driverSearchState == DriverSearchState.NOT_FOUND

/**
 * A null status is not equal to CANCELLED, so it gives false. The same holds for the failure
 * check, and in isFinished the safe call turns a null status into false as well.
 */
fun Ride.isCancelled(): Boolean = status == BookingStatus.CANCELLED

/** The server could not carry out the cancellation (the booking failed while being cancelled). */
fun Ride.hasCancellationError(): Boolean = status == BookingStatus.FAILED

/** The ride has ended (completed, cancelled, no show, declined or failed). */
fun Ride.isFinished(): Boolean = status?.isFinal() == true
