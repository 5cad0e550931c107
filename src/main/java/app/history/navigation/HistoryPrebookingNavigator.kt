/*
 * Carries out the prebooking editor's navigation within the history flow. Every screen change goes
 * through navigate, which posts to the current activity's UI thread and uses the coordinator's nav
 * controller. Saving and leaving the editor first point the shared current booking at the edited
 * booking's id, then tell the coordinator. Date and time are picked in platform dialogs inside a
 * suspending call that resumes with the pick or a failure. A time picked has its seconds and nanos
 * cleared, and without a selected time the picker starts at now.
 */
package app.history.navigation

import bookingstore.ErrorReporter
import cancellation.CancellationReasonListArgs
import cancellation.CustomCancellationReasonArgs
import com.belronex.unitedtaxis.R
import fe.Ride
import provider.ActivityProvider
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import errors.AppError
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import app.fleets.FetchFleetsUseCaseImpl
import app.model.Action
import io.BookingOffers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import on.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The history's prebooking screens' navigation calls on the history coordinator: after a save the coordinator shows the
 * saved prebooking's state, back from the edit screen returns to the list; its date row opens the date and time picker
 * (the platform's pickers); cancelling asks for a reason (the list, then the typed reason for "other"). The edited booking is the one [edited] holds.
 */
class HistoryPrebookingNavigator(
    private val coordinator: HistoryCoordinatorImpl,
    private val currentBooking: CurrentHistoryBooking,
    private val edited: ErrorReporter,
    private val activityProvider: ActivityProvider,
    private val vehicles: BookingOffers,
) : FavouritesNavigator {
    /**
     * The suspend block runs on the caller's continuation and returns its result or the suspended
     * marker. This is how this non-suspend signature serves a suspend call.
     */
    override fun onPreBookingUpdateSucceeded(continuation: Continuation<Any?>): Any? = suspend {
        // This Ride carries only the edited booking's id, null when nothing is being edited, so
        // the next fetchBooking on currentBooking asks for that booking.
        currentBooking.updateBooking(Ride(bookingId = edited.current()?.id))
        coordinator.onPreBookingUpdateSucceeded()
    }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * The order matches the save path: point at the edited booking first, then let the coordinator
     * go back.
     */
    override fun onBackFromEditPrebooking(continuation: Continuation<Any?>): Any? = suspend {
        currentBooking.updateBooking(Ride(bookingId = edited.current()?.id))
        coordinator.onBackFromEditPrebooking()
    }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Navigate's Unit is returned at once and the continuation goes unused, so the caller never
     * suspends.
     */
    override fun goToHistoryConfirmationCancellationReasons(continuation: Continuation<Any?>): Any? = showCancellationReasons()

    /** The reasons for cancelling the prebooking being edited. */
    fun showCancellationReasons() = navigate(R.id.historyCancellationReasonsFragment,
        CancellationReasonListArgs.ofAllReasons().toBundle())

    /** The typed reason for the prebooking [bookingId]. */
    fun goToCustomCancellationReason(bookingId: String?) =
        navigate(R.id.historyCustomCancellationReasonFragment, CustomCancellationReasonArgs(bookingId).toBundle())

    /** The edit screen's date row: the date and time picker. */
    override fun goToSetDate() = navigate(R.id.historyEditPrebookingDateFragment, android.os.Bundle())

    /**
     * Closing any picker screen simply pops back through the coordinator.
     */
    override fun onDateDismissed() = coordinator.navigateBack()

    /**
     * Both picker calls hand the activity provider to the top-level helpers below, so the dialog
     * attaches to whichever screen is current.
     */
    override suspend fun goToDatePicker(minDate: ZonedDateTime, selectedDate: ZonedDateTime) = pickDate(activityProvider, minDate, selectedDate)

    override suspend fun goToTimePicker(selectedTime: ZonedDateTime?) = pickTime(activityProvider, selectedTime)

    /** The edit screen's address rows: the address searches (a stop's by its id, none for a new stop). */
    override fun goToSetPickupAddress() = navigate(R.id.searchHistoryEditPrebookingPickupAddressFragment, android.os.Bundle())

    override fun goToSetDestinationAddress() = navigate(R.id.searchHistoryEditPrebookingDestinationAddressFragment, android.os.Bundle())

    /**
     * The stop's id travels in the arguments under "viaId".
     */
    override fun goToSetViaAddress(id: String) = navigate(R.id.searchHistoryEditPrebookingViaAddressFragment, bundleOf("viaId" to id))

    override fun onDestinationAddressDismissed() = coordinator.navigateBack()

    override fun onPickupAddressDismissed() = coordinator.navigateBack()

    override fun onViaAddressDismissed() = coordinator.navigateBack()

    /**
     * Creating a favourite hands its params to the coordinator instead of navigating from here.
     */
    override fun goToCreateFavourite(params: Action.CreateFavourite) = coordinator.forwardFilterParams(params)

    /**
     * The vehicle row: the vehicle list of the app's one fleet (the row names a vehicle, not a fleet), opened on the
     * prebooking's vehicle (the first one offered for its route when it has none).
     */
    override fun goToSetVehicle(vehicleName: String) {
        // MainScope dispatches on the main thread, so the navigation after withContext runs back
        // there.
        MainScope().launch {
            // The offer is decided off the main thread and has to finish before the list opens. A
            // booking without an offer passes a null id.
            withContext(Dispatchers.IO) { vehicles.decide(edited.current()?.offer?.id) }
            // The list is always opened on the single fleet's constant, whatever vehicleName says.
            navigate(R.id.historyEditPrebookingVehicleListFragment, bundleOf("fleetId" to FetchFleetsUseCaseImpl.FLEET_ID))
        }
    }

    override fun onVehicleDismissed() = coordinator.navigateBack()

    /** Cancelled: back to the history list. */
    fun onCancelled() = coordinator.showBookingList()

    /** A reason sheet closed without cancelling. */
    fun onCancellationDismissed() = coordinator.navigateBack()

    private fun navigate(id: Int, args: android.os.Bundle) {
        // Without a current activity or a nav controller the call is silently dropped.
        // runOnUiThread lets callers that are off the main thread navigate.
        activityProvider.currentActivity()?.runOnUiThread { coordinator.getNavController()?.navigate(id, args) }
    }
}

/** The platform's date picker from [minDate] on, at [selectedDate]; the chosen day keeps the selected time of day. */
suspend fun pickDate(activityProvider: ActivityProvider, minDate: ZonedDateTime, selectedDate: ZonedDateTime): Result<ZonedDateTime?> =
    pick(activityProvider) { activity, done ->
        DatePickerDialog(activity, { _, year, month, day -> done(selectedDate.withYear(year).withMonth(month + 1).withDayOfMonth(day)) },
            selectedDate.year, selectedDate.monthValue - 1, selectedDate.dayOfMonth).apply {
            // The dialog's months are zero-based, hence monthValue - 1 going in and month + 1
            // coming back out: March is 2 in the dialog. minDate is given in epoch millis, so
            // earlier days cannot be picked.
            datePicker.minDate = minDate.toInstant().toEpochMilli()
        }
    }

/** The platform's time picker at [selectedTime] (now when none); the chosen time is on the selected day. */
suspend fun pickTime(activityProvider: ActivityProvider, selectedTime: ZonedDateTime?): Result<ZonedDateTime?> =
    (selectedTime ?: ZonedDateTime.now()).let { time ->
        pick(activityProvider) { activity, done ->
            TimePickerDialog(activity, { _, hour, minute -> done(time.withHour(hour).withMinute(minute).withSecond(0).withNano(0)) },
                time.hour, time.minute, true)
        }
    }

/** Shows the picker dialog [create] makes over the current screen, until it gives a time (or is cancelled: none). */
private suspend fun pick(activityProvider: ActivityProvider, create: (Activity, (ZonedDateTime) -> Unit) -> Dialog): Result<ZonedDateTime?> =
    withContext(Dispatchers.Main) {
        // The coroutine waits here until a dialog callback resumes it. The whole call runs on Main
        // because the dialog has to be built and shown on the UI thread.
        suspendCancellableCoroutine { continuation ->
            val activity = activityProvider.currentActivity() ?: return@suspendCancellableCoroutine continuation.resume(Result.Failure(AppError("No screen")))
            // The isActive checks stop a later callback, or one after cancellation, from resuming
            // the continuation a second time.
            create(activity) { if (continuation.isActive) continuation.resume(Result.Success(it)) }.apply {
                // Cancelling the dialog resumes with a Failure, which callers read as no time
                // picked.
                setOnCancelListener { if (continuation.isActive) continuation.resume(Result.Failure(AppError("No time picked"))) }
                // The dialog is shown only after both listeners are set, so no outcome can be
                // missed.
                show()
            }
        }
    }
