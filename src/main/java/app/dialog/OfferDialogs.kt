/*
 * Defines the offer page's alert dialogs as DialogModel subclasses, each building and showing a
 * platform AlertDialog in show. The actions passed to the constructors are kept in DialogModel as
 * positive and negative and run from the button listeners. ActiveBookingDialog and
 * GenericErrorDialog carry no actions, so their OK buttons only close.
 */
package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.belronex.unitedtaxis.R
import model.DialogModel

// The offer page's dialogs (the base view model's dialog events show them).

/** No fleet serves the addresses: OK closes, Try again asks again. */
class NoFleetsDialog(onConfirm: () -> Unit, onRetry: () -> Unit) : DialogModel(null, null, onConfirm, onRetry) {
    override fun show(context: Context) {
        // The null-safe invokes mean a button whose action is absent just closes the dialog.
        AlertDialog.Builder(context).setTitle(R.string.offer_no_fleets_title).setMessage(R.string.offer_no_fleets_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> positive?.invoke() }
            .setNegativeButton(R.string.offer_try_again) { _, _ -> negative?.invoke() }.show()
    }
}

/** The booking needs the passenger's go-ahead: Book runs [onConfirm], Cancel [onCancel]; closing it runs [onDismiss]. */
class ConfirmationDialog(onConfirm: () -> Unit, onCancel: () -> Unit, private val onDismiss: () -> Unit) :
    DialogModel(null, null, onConfirm, onCancel) {
    override fun show(context: Context) {
        // Only a cancel, such as back or an outside tap, runs onDismiss; the Book and Cancel
        // buttons run their own actions instead.
        AlertDialog.Builder(context).setMessage(R.string.offer_booking_confirmation_message)
            .setPositiveButton(R.string.booking_screen_button_bookRide) { _, _ -> positive?.invoke() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> negative?.invoke() }
            .setOnCancelListener { onDismiss() }.show()
    }
}

/** A booking of the passenger's is already in progress. */
object ActiveBookingDialog : DialogModel(null, null) {
    /**
     * A single shared object, since it holds no actions.
     */
    override fun show(context: Context) {
        AlertDialog.Builder(context).setMessage(R.string.offer_active_booking_message).setPositiveButton(android.R.string.ok, null).show()
    }
}

/** Something went wrong. */
class GenericErrorDialog : DialogModel(null, null) {
    override fun show(context: Context) {
        AlertDialog.Builder(context).setTitle(R.string.generic_error_title).setMessage(R.string.generic_error_subtitle)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
