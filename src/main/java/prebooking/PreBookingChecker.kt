/*
 * Declares a suspending check that returns nothing and reports no result.
 */
package prebooking

/** Checks the pre-booking in progress before the flow goes on. */
interface PreBookingChecker {
    suspend fun check()
}
