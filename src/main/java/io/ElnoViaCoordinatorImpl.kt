/*
 * Drives the booking screens by turning navigator calls into UI-thread work on whichever activity
 * ActivityProvider reports at that moment. Most navigation methods post a Runnable carrying an
 * action code, and those Runnables call back into findNavController, so each step looks up the nav
 * host afresh and quietly does nothing when there is no activity or controller. updateElnoViaStep
 * reads the tracked ride and picks one target screen from its state, while goToStore and end clear
 * the shared tracking-step source before leaving. Time checks and phone calls are passed on to
 * TimeRepository and PhoneCallHandler.
 */
package io

import provider.ActivityProvider
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import booking.BookingStatus
import booking.hasCancellationError
import booking.isCancelled
import booking.isFinished
import booking.isOngoing
import com.belronex.unitedtaxis.R
import app.config.AppConfig
import navigators.BookingNavigator
import coordinators.PhoneCallHandler
import errors.AppError
import java.time.ZonedDateTime
import model.BookingUpdate
import on.DataResult
import outcome.Result
import rides.RidesRepository
import tracking.RideTrackingStepDataSource

class ElnoViaCoordinatorImpl(
    val appConfig: AppConfig,
    val ridesRepository: RidesRepository,
    trackingStepRepository: ElnoViaStepRepository,
    phoneNumberFactory: PhoneCallHandler,
    val activityProvider: ActivityProvider,
    timeRepository: TimeRepository,
    val storeNavigator: StoreNavigator
) : BookingNavigator {
    /**
     * Stored as RideTrackingStepDataSource, so only that type's members, such as clear, are
     * reachable here.
     */
    val trackingStepRepository: RideTrackingStepDataSource = trackingStepRepository
    val phoneNumberFactory: PhoneCallHandler = phoneNumberFactory
    val timeRepository: TimeRepository = timeRepository

    /**
     * Posts NavigationRunnable code 2; updateElnoViaStep also calls this for a cancelled ride.
     */
    override fun goToBookingCancelled() {
        activityProvider.getCurrentActivity()?.runOnUiThread(NavigationRunnable(this, 2))
    }

    override fun shareElnoVia(url: String, fleetName: String) {
        // With no current activity nothing is shared and no error is reported.
        val activity = activityProvider.getCurrentActivity()
        if (activity != null) {
            val title = activity.applicationContext.getString(R.string.elnoVia_screen_share_subject)
            // The resource string is used as a format pattern with fleetName as its only argument.
            val subject = String.format(title, fleetName)
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, url)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            sendIntent.type = "text/plain"
            // The chooser title is the URL itself, and no launch options are passed.
            ContextCompat.startActivity(activity, Intent.createChooser(sendIntent, url), null)
        }
    }

    /**
     * Looks up the controller of the activity_booking_nav_host view on each call; it returns null
     * when there is no activity, when that id matches no view (IllegalArgumentException) or when
     * the view has no controller (IllegalStateException), so callers use ?. and skip navigation.
     */
    fun findNavController(): NavController? {
        val activity = activityProvider.getCurrentActivity() ?: return null
        return try {
            activity.findNavController(R.id.activity_booking_nav_host)
        } catch (exception: IllegalArgumentException) {
            null
        } catch (exception: IllegalStateException) {
            null
        }
    }

    /**
     * True only if a child of the activity's first fragment has exactly the given binary class
     * name, such as "io.SomeFragment". It is false with no activity or no fragments, and only
     * index 0 is treated as the host.
     */
    fun isFragmentOfClassShown(className: String): Boolean {
        val activity = activityProvider.getCurrentActivity() ?: return false
        val activityFragments = activity.supportFragmentManager
        val hostFragments = activityFragments.fragments

        if (hostFragments.isNotEmpty()) {
            val host = hostFragments[0]
            val childFragments = host.childFragmentManager.fragments
            return childFragments.any { it::class.java.name == className }
        }
        return false
    }

    /**
     * Both time checks hand their arguments to TimeRepository and return its DataResult unchanged.
     */
    override suspend fun validateTime(time: ZonedDateTime): DataResult<ZonedDateTime> {
        return timeRepository.fetchTime(time)
    }

    override suspend fun validateTimeRange(time: ZonedDateTime, otherTime: ZonedDateTime): DataResult<ZonedDateTime> {
        return timeRepository.fetchRange(time, otherTime)
    }

    /**
     * The three cancellation-reason methods post ElnoViaBookingIdRunnable with codes 0, 1 and 2,
     * and that class maps each code to a destination.
     */
    override fun goToAssigningDriverCancellationReasons(bookingId: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ElnoViaBookingIdRunnable(this, bookingId, 0))
    }

    override fun goToWaitingConfirmationCustomCancellationReason(bookingId: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ElnoViaBookingIdRunnable(this, bookingId, 1))
    }

    override suspend fun goToStore() {
        // With no activity it returns before clearing, so the tracking steps are kept; otherwise
        // they are cleared before the store opens.
        val activity = activityProvider.getCurrentActivity() ?: return
        trackingStepRepository.clear()
        storeNavigator.openPlayStore(activity)
    }

    override fun showMessage(subject: String, message: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(MessageRunnable(this, subject, message))
    }

    override suspend fun updateElnoViaStep() {
        val trackedRide1 = ridesRepository.getTrackedRide()
        // If the tracked ride cannot be read, no screen changes.
        if (trackedRide1 is DataResult.Succeeded) {
            val trackedRide = trackedRide1.value
            // The checks run in this order and the first match wins. For example, an ongoing ride
            // that has a driver posts NavigationRunnable code 4 and never reaches
            // goToDriverDetails. A ride that matches no branch leaves the screen as it is.
            if (trackedRide.isOngoing()) {
                activityProvider.getCurrentActivity()?.runOnUiThread(NavigationRunnable(this, 4))
            } else if (trackedRide.isCancelled()) {
                goToBookingCancelled()
            } else if (trackedRide.hasCancellationError()) {
                goToCancellationError(null)
            } else if (trackedRide.driver != null && !trackedRide.isFinished()) {
                // A driver has the ride: its page (shown once; later stages update it in place).
                goToDriverDetails()
            } else if (trackedRide.status == BookingStatus.ASSIGNING_DRIVER) {
                // An ASSIGNING_DRIVER ride whose search state has ordinal 2 or higher also causes
                // no navigation.
                val state = trackedRide.driverSearchState
                // No search state yet, or one of the first two search states
                if (state == null || state.ordinal == 0 || state.ordinal == 1) {
                    goToAssigningDriver()
                }
            }
        }
    }

    override suspend fun goToNewBooking(booking: BookingUpdate) {
        activityProvider.getCurrentActivity()?.runOnUiThread(StatusRunnable(this, 3))
    }

    override fun goToDriverDetailsCustomCancellationReason(bookingId: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(DriverDetailsBookingIdRunnable(this, bookingId, 0))
    }

    /**
     * This returns Unit even when there is no activity, so a non-null result does not mean
     * navigation was queued; goToTripInProgress and goToWaitingConfirmation behave the same way.
     */
    override fun goToDriverDetailsCancellationReasons(bookingId: String): Unit? {
        activityProvider.getCurrentActivity()?.runOnUiThread(DriverDetailsBookingIdRunnable(this, bookingId, 1))
        return Unit
    }

    override fun goToRating() {
        activityProvider.getCurrentActivity()?.runOnUiThread(StatusRunnable(this, 0))
    }

    override fun goToReceipt() {
        activityProvider.getCurrentActivity()?.runOnUiThread(StatusRunnable(this, 1))
    }

    override fun goToTripInProgress(): Unit? {
        activityProvider.getCurrentActivity()?.runOnUiThread(CoordinatorRunnable(this, 2))
        return Unit
    }

    /**
     * Clears the tracking steps before posting StatusRunnable code 4. Unlike goToStore, the clear
     * happens even without an activity. endTracking calls this.
     */
    override suspend fun end() {
        trackingStepRepository.clear()
        activityProvider.getCurrentActivity()?.runOnUiThread(StatusRunnable(this, 4))
    }

    override fun goToAssigningDriverCustomCancellationReason(bookingId: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ElnoViaBookingIdRunnable(this, bookingId, 2))
    }

    override fun goToTripSummary() {
        activityProvider.getCurrentActivity()?.runOnUiThread(CoordinatorRunnable(this, 3))
    }

    /** The in-ride tip sheet over the driver page. */
    override fun goToSetTip() {
        // Navigates straight to the destination id inside a lambda rather than through a Runnable
        // class.
        activityProvider.getCurrentActivity()?.runOnUiThread { findNavController()?.navigate(R.id.elnovia_tip_sheet) }
    }

    override fun goToWaitingConfirmation(): Unit? {
        activityProvider.getCurrentActivity()?.runOnUiThread(CoordinatorRunnable(this, 1))
        return Unit
    }

    override fun goToAssigningDriver() {
        activityProvider.getCurrentActivity()?.runOnUiThread(CoordinatorRunnable(this, 0))
    }

    override fun goToHome() {
        activityProvider.getCurrentActivity()?.runOnUiThread(StatusRunnable(this, 2))
    }

    /** The notification permission prompt over the current page, while the app may not post notifications. */
    override fun goToNotificationsPermissionPrompt() {
        val activity = activityProvider.getCurrentActivity() ?: return
        // The enabled check runs on the calling thread; only the navigation is posted to the UI
        // thread.
        if (NotificationManagerCompat.from(activity.applicationContext).areNotificationsEnabled()) return
        activity.runOnUiThread { findNavController()?.navigate(R.id.elnovia_notification_permission) }
    }

    override fun dismissNotificationsPermissionPrompt() {
        // With inclusive true, popBackStack removes the prompt and anything stacked above it; if
        // the prompt is not on the stack, nothing is popped.
        activityProvider.getCurrentActivity()?.runOnUiThread { findNavController()?.popBackStack(R.id.elnovia_notification_permission, true) }
    }

    override fun openNotificationSettings() {
        // NEW_TASK plus EXTRA_APP_PACKAGE set from appConfig.applicationId target this app's
        // notification settings page; the activity is started directly rather than on the UI
        // thread.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, appConfig.applicationId)
        activityProvider.getCurrentActivity()?.startActivity(intent)
    }
    override fun callSupport(): Result? {
        val activity = activityProvider.getCurrentActivity()
        return if (activity != null) {
            // The support number comes from a string resource, which needs an activity to read.
            val phone = activity.getString(R.string.support_phone_number)
            // A null from create becomes the same Failure as a missing activity; any non-null
            // result is returned as it is.
            phoneNumberFactory.create(phone) ?: return Result.Failure(AppError("Failed to call support", null, 126))
        } else {
            Result.Failure(AppError("Failed to call support", null, 126))
        }
    }

    override fun callDriver(driverPhoneNumber: String): Result? {
        // Unlike callSupport, a null from create is passed back unchanged, and no activity is
        // needed.
        return phoneNumberFactory.create(driverPhoneNumber)
    }

    override fun goToElnoVia() {
        activityProvider.getCurrentActivity()?.runOnUiThread(NavigationRunnable(this, 0))
    }

    override fun goToDriverDetails() {
        activityProvider.getCurrentActivity()?.runOnUiThread(NavigationRunnable(this, 1))
    }

    /** The ride's call sheet over the current page (the driver page's call button opens it, through GoToCallRef). */
    fun goToCall() {
        activityProvider.getCurrentActivity()?.runOnUiThread { findNavController()?.navigate(R.id.elnovia_call_sheet) }
    }

    override fun goBack() {
        activityProvider.getCurrentActivity()?.runOnUiThread(NavigationRunnable(this, 3))
    }

    /**
     * Posts MessageRunnable with a null subject; message may also be null, as updateElnoViaStep
     * passes it.
     */
    override fun goToCancellationError(message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread(MessageRunnable(this, null, message))
    }

    override suspend fun endTracking() {
        end()
    }
}
