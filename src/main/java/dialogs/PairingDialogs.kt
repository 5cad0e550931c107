/*
 * Pairing dialogs: a prompt to leave the pairing, which builds its own AlertDialog with three
 * separate outcomes, and a generic error whose OK retries.
 */
package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.belronex.unitedtaxis.R
import model.CouponServiceResult

/**
 * Lets this package write DialogModel for model.DialogModel.
 */
typealias DialogModel = model.DialogModel

/**
 * Asks whether to leave the pairing: confirming runs [onConfirm], cancelling [onCancel] (or [onCancelAlt] when the
 * dialog is dismissed otherwise); [onShown] runs once it shows.
 */
class DismissDialogData(
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onShown: () -> Unit,
    private val onCancelAlt: () -> Unit,
) : model.DialogModel(null, null) {
    override fun show(context: Context) {
        // The cancel listener fires only on back presses or outside taps, not for either button,
        // so each outcome runs exactly one callback.
        AlertDialog.Builder(context)
            .setTitle(R.string.pair_pay_dismiss_title)
            .setMessage(R.string.pair_pay_dismiss_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .setOnCancelListener { onCancelAlt() }
            .show()
        // Runs right after show returns, not once the user answers.
        onShown()
    }
}

/** The generic error: its OK runs [onRetry]. */
class ErrorFeedback(private val onRetry: () -> Unit) : CouponServiceResult() {
    override fun show(context: Context) {
        model.DialogModel(context.getString(R.string.generic_error_title), context.getString(R.string.generic_error_subtitle), onRetry).show(context)
    }
}
