/*
 * Turns booking errors into dialog models and hands them to a show callback. Every path ends in a
 * dialog whose OK runs the dismissal.
 */
package app.errors

import android.content.Context
import app.util.ErrorDisplayMode
import dialogs.ErrorDialogFactory
import errors.AppError
import model.DialogModel

// The booking request's errors as dialogs: the server's title and message; OK runs the dismissal.

fun bookingErrorDialog(error: AppError?, onDismiss: () -> Unit, mode: ErrorDisplayMode): DialogModel =
    ErrorDialogFactory.errorDialog(error, onDismiss)

/** Shows [error]'s dialog through [show]; its OK runs [onDismiss]. */
fun handleBookingError(error: AppError?, show: (DialogModel) -> Unit, onDismiss: () -> Unit) =
    show(bookingErrorDialog(error, onDismiss, ErrorDisplayMode.DEFAULT))

/**
 * Builds the dialog straight from the given message and an optional title, null meaning no title.
 */
fun errorDialogOf(message: String, context: Context, title: String?, onDismiss: () -> Unit): DialogModel =
    DialogModel(title, message, onDismiss)
