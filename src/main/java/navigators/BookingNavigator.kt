/*
 * Declares ride tracking's calls into navigation. Cancellation-reason screens come in list and
 * custom-reason forms per ride stage, each keyed by booking id. The two time checks suspend and
 * answer with a DataResult. The two call members and three goTo members return nullable values,
 * and the rest return nothing.
 */
package navigators

import model.BookingUpdate
import on.DataResult
import outcome.Result
import java.time.ZonedDateTime

/** Ride tracking's navigation: the pages of a tracked ride, its cancellation reasons, calls and the end of the ride. */
interface BookingNavigator {
    fun goToBookingCancelled()
    fun shareElnoVia(url: String, fleetName: String)
    suspend fun validateTime(time: ZonedDateTime): DataResult<ZonedDateTime>
    suspend fun validateTimeRange(time: ZonedDateTime, otherTime: ZonedDateTime): DataResult<ZonedDateTime>
    fun goToAssigningDriverCancellationReasons(bookingId: String)
    fun goToWaitingConfirmationCustomCancellationReason(bookingId: String)
    suspend fun goToStore()
    fun showMessage(subject: String, message: String)
    suspend fun updateElnoViaStep()
    suspend fun goToNewBooking(booking: BookingUpdate)
    fun goToDriverDetailsCustomCancellationReason(bookingId: String)
    /**
     * A Unit? return lets an implementation end in a safe call, which yields null when its
     * receiver is null.
     */
    fun goToDriverDetailsCancellationReasons(bookingId: String): Unit?
    fun goToRating()
    fun goToReceipt()
    fun goToTripInProgress(): Unit?
    suspend fun end()
    fun goToAssigningDriverCustomCancellationReason(bookingId: String)
    fun goToTripSummary()
    fun goToSetTip()
    fun goToWaitingConfirmation(): Unit?
    fun goToAssigningDriver()
    fun goToHome()
    fun openNotificationSettings()
    fun goToNotificationsPermissionPrompt()
    fun dismissNotificationsPermissionPrompt()
    /**
     * This returns a nullable Result, so callers must handle null as well as the Result itself.
     */
    fun callSupport(): Result?
    fun callDriver(driverPhoneNumber: String): Result?
    fun goToElnoVia()
    fun goToDriverDetails()
    fun goBack()
    fun goToCancellationError(message: String?)
    suspend fun endTracking()
}
