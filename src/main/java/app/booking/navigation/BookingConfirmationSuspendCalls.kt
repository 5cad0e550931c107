package app.booking.navigation

import bookingflow.BookingConfirmationNavigator
import bookingflow.callSuspend
import kotlin.coroutines.Continuation

/** onPreBookingUpdateSucceeded in the compiled form its wrapper calls (with the continuation). */
fun BookingConfirmationNavigator.onPreBookingUpdateSucceeded(continuation: Continuation<*>): Any? =
    callSuspend(continuation) { onPreBookingUpdateSucceeded() }
