/*
 * Builds DialogModels from an AppError's title and message; a null error gives null texts.
 */
package dialogs

import errors.AppError
import model.DialogModel

/** Dialogs for failed booking requests. */
object ErrorDialogFactory {
    /** The error with a retry and a way to another payment method. */
    fun bookingErrorDialog(error: AppError?, onRetry: () -> Unit, onSelectPayment: () -> Unit): DialogModel =
        DialogModel(error?.title, error?.message, onRetry, onSelectPayment)

    /**
     * Same result as bookingErrorDialog, under a second name.
     */
    fun handleBookingError(error: AppError?, onRetry: () -> Unit, onSelectPayment: () -> Unit): DialogModel =
        bookingErrorDialog(error, onRetry, onSelectPayment)

    /**
     * Passes onDismiss as the dialog's only action.
     */
    fun errorDialog(error: AppError?, onDismiss: () -> Unit): DialogModel = DialogModel(error?.title, error?.message, onDismiss)
}
