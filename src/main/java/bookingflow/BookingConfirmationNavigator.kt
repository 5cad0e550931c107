/*
 * Navigation targets for editing a prebooking, plus a helper that starts a suspend lambda from
 * code that holds only a raw Continuation.
 */
package bookingflow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The booking screen's prebooking edit navigation calls, as the function-reference wrappers name them. The wrappers
 * call the suspend ones in their compiled form (with the continuation): [callSuspend] makes that call.
 */
interface BookingConfirmationNavigator {
    fun goToSetViaAddress(id: String)
    fun goToEditPrebookingFlightInfoSelection()
    fun goToEditPrebookingVehicleSelection(vehicleName: String)
    suspend fun onPreBookingUpdateSucceeded()
    fun goToDestinationSearch()
    fun goToPickupSearch()
    fun goToDate()
    suspend fun goToCancellationReasons()
    suspend fun onEditPrebookingDismissed()
}

/** A suspend call in its compiled form: the result, or COROUTINE_SUSPENDED while it waits (then [continuation] resumes). */
@Suppress("UNCHECKED_CAST")
fun callSuspend(continuation: Continuation<*>, block: suspend () -> Unit): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
