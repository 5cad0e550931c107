/*
 * Moves the delivery order between screens: most moves run on the booking screen's NavController
 * through navigate, which looks it up on the current activity and does nothing without one, while
 * the payment list opens as its own activity. The date and time pickers suspend the caller on the
 * main thread until the user picks or cancels. The date picker works in zero-based months, so
 * picking March arrives as 2 and is stored as month 3, and the time picker clears seconds and
 * nanoseconds. No screen is held between calls; each step reads the current activity when it runs.
 */
package io

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.model.Action
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.unitedtaxis.R
import errors.AppError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import navigators.AccountNavigator
import on.Result
import provider.ActivityProvider
import java.time.ZonedDateTime
import kotlin.coroutines.resume

/**
 * Navigation of the delivery order (on the booking screen's graph): its address searches, the account's payment
 * methods, the order's payment authorisation, and out of the order screen.
 */
class AccountNavigatorImpl(private val activityProvider: ActivityProvider) : AccountNavigator, navigator.AccountNavigator {
    /** Runs [step] on the booking screen's navigation, on the UI thread (nothing without the booking screen). */
    private fun navigate(step: NavController.() -> Unit) {
        // runCatching turns a missing nav host, where findNavController throws
        // IllegalStateException, into null, so the step is skipped instead of crashing.
        activityProvider.currentActivity()?.let { activity ->
            activity.runOnUiThread { runCatching { Navigation.findNavController(activity, R.id.activity_booking_nav_host) }.getOrNull()?.step() }
        }
    }

    /** Leaves the order screen: back from the current activity. */
    override suspend fun onDeliveryOrderDismissed() {
        // The back dispatcher runs registered back callbacks first and otherwise falls back to the
        // activity's default back handling.
        activityProvider.currentActivity()?.let { activity -> activity.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() } }
    }

    /** The booking flow's delivery entry: the order page. */
    fun goToDelivery() = navigate { navigate(R.id.delivery_order_fragment) }

    /** The booking coordinator's delivery step hands on no event: the order page opens. */
    override suspend fun handleEvent(action: Action?) {
        // Only a null action navigates; any other action does nothing here.
        if (action == null) goToDelivery()
    }

    /** The order's schedule button: the delivery's date and time picker. */
    fun goToScheduleDelivery() = navigate { navigate(R.id.delivery_schedule_fragment) }

    /**
     * Inclusive pop: the schedule page and everything above it leave the back stack.
     */
    override fun onDateDismissed() = navigate { popBackStack(R.id.delivery_schedule_fragment, true) }

    /** The platform's date picker from [minDate] on, at [selectedDate]; the chosen day keeps the selected time of day. */
    override suspend fun goToDatePicker(minDate: ZonedDateTime, selectedDate: ZonedDateTime): Result<ZonedDateTime?> = pick { activity, done ->
        DatePickerDialog(activity, { _, year, month, day -> done(selectedDate.withYear(year).withMonth(month + 1).withDayOfMonth(day)) },
            selectedDate.year, selectedDate.monthValue - 1, selectedDate.dayOfMonth).apply { datePicker.minDate = minDate.toInstant().toEpochMilli() }
    }

    /** The platform's time picker at [selectedTime] (now when none); the chosen time is on the selected day. */
    override suspend fun goToTimePicker(selectedTime: ZonedDateTime?): Result<ZonedDateTime?> = (selectedTime ?: ZonedDateTime.now()).let { time ->
        pick { activity, done ->
            TimePickerDialog(activity, { _, hour, minute -> done(time.withHour(hour).withMinute(minute).withSecond(0).withNano(0)) }, time.hour, time.minute, true)
        }
    }

    /** Shows the picker dialog [create] makes, until it gives a time (or is cancelled: none). */
    private suspend fun pick(create: (Activity, (ZonedDateTime) -> Unit) -> Dialog): Result<ZonedDateTime?> = withContext(Dispatchers.Main) {
        // Suspends until a listener resumes it; with no current activity it resumes at once with
        // Failure "No screen" and shows nothing.
        suspendCancellableCoroutine { continuation ->
            val activity = activityProvider.currentActivity() ?: return@suspendCancellableCoroutine continuation.resume(Result.Failure(AppError("No screen")))
            // create receives the activity and a callback; a picked value resumes with Success,
            // and the isActive check turns a second answer into a no-op, since resuming twice
            // throws.
            create(activity) { if (continuation.isActive) continuation.resume(Result.Success(it)) }.apply {
                // A cancelled dialog resumes with Failure "No time picked", not with a null value.
                setOnCancelListener { if (continuation.isActive) continuation.resume(Result.Failure(AppError("No time picked"))) }
                // Shown on the main thread because pick switched to Dispatchers.Main first.
                show()
            }
        }
    }

    /**
     * Each address search pushes a page onto the booking graph; its matching dismiss pops that
     * page inclusively.
     */
    override fun goToSetPickupAddress() = navigate { navigate(R.id.delivery_pickup_address_search) }

    override fun goToSetDeliveryAddress() = navigate { navigate(R.id.delivery_destination_address_search) }

    override fun onPickupAddressDismissed() = navigate { popBackStack(R.id.delivery_pickup_address_search, true) }

    fun onDeliveryAddressDismissed() = navigate { popBackStack(R.id.delivery_destination_address_search, true) }

    /** The account's payment methods, where a card is added or chosen. */
    override fun goToPaymentSelector() {
        // A separate activity rather than a graph page; with no current activity nothing opens.
        activityProvider.currentActivity()?.let { it.startActivity(Intent(it, ManagePaymentMethodsFlowActivity::class.java)) }
    }

    /** The order's card: another one is chosen among the account's payment methods. */
    override fun goToEditCardPaymentValidation(params: Action.EditCard) = goToPaymentSelector()

    /**
     * The id and secret travel as string arguments under authorizationPaymentMethodId and
     * authorizationClientSecret, the same keys BookingFlowCoordinator uses; null values are stored
     * as null.
     */
    override fun goToPaymentAuthorization(paymentMethodId: String?, clientSecret: String?) = navigate {
        navigate(R.id.delivery_payment_authorization_fragment,
            Bundle().apply { putString("authorizationPaymentMethodId", paymentMethodId); putString("authorizationClientSecret", clientSecret) })
    }

    /** Leaving the order's payment authorisation (or its declined card) goes back to the order page. */
    fun onDeliveryAuthorizationLeft() = navigate { popBackStack(R.id.delivery_payment_authorization_fragment, true) }

    /** The order is placed and paid: back to the pickup page. */
    override suspend fun onDeliveryConfirmed() = navigate { popBackStack(R.id.pickup_address_fragment, false) }
}
