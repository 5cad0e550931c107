/*
 * Wraps the platform date and time dialogs as suspending calls on the main thread. Each resumes
 * with the picked value, or with a Failure when the dialog is cancelled or no activity is current.
 */
package io

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import errors.AppError
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import on.Result

// The day and time pickers of ride tracking's no-driver page (its reschedule), over the current screen.

/** The day picked from [start] (today when null) up to [max]; Failure when the picker is left. */
suspend fun ElnoViaCoordinatorImpl.goToDatePicker(start: ZonedDateTime?, max: ZonedDateTime?): Result<ZonedDateTime> =
    withContext(Dispatchers.Main) {
        val activity = activityProvider.getCurrentActivity() ?: return@withContext Result.Failure(AppError("No screen"))
        val from = start ?: ZonedDateTime.now()
        // The listener's month is zero-based, hence month + 1 here and monthValue - 1 for the
        // initial value. The picked day keeps the time of day and the zone of from.
        suspendCancellableCoroutine { continuation ->
            val dialog = DatePickerDialog(activity, { _, year, month, day ->
                continuation.resume(Result.Success(from.with(LocalDate.of(year, month + 1, day))))
            }, from.year, from.monthValue - 1, from.dayOfMonth)
            // Days before today can't be picked, even when start lies earlier.
            dialog.datePicker.minDate = System.currentTimeMillis()
            // A null max leaves no upper bound.
            max?.let { dialog.datePicker.maxDate = it.toInstant().toEpochMilli() }
            // isActive guards against resuming a continuation that the pick has already resumed.
            dialog.setOnCancelListener { if (continuation.isActive) continuation.resume(Result.Failure(AppError("No day picked"))) }
            dialog.show()
        }
    }

/** The time picked on the day of [date]; Failure when the picker is left. */
suspend fun ElnoViaCoordinatorImpl.goToTimePicker(date: ZonedDateTime?): Result<ZonedDateTime> = withContext(Dispatchers.Main) {
    val activity = activityProvider.getCurrentActivity() ?: return@withContext Result.Failure(AppError("No screen"))
    val day = date ?: ZonedDateTime.now()
    // Seconds and nanoseconds are zeroed, and true shows a 24-hour clock.
    suspendCancellableCoroutine { continuation ->
        val dialog = TimePickerDialog(activity, { _, hour, minute ->
            continuation.resume(Result.Success(day.withHour(hour).withMinute(minute).withSecond(0).withNano(0)))
        }, day.hour, day.minute, true)
        dialog.setOnCancelListener { if (continuation.isActive) continuation.resume(Result.Failure(AppError("No time picked"))) }
        dialog.show()
    }
}
