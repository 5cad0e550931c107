/*
 * Error dialogs that resolve their text from a Context only when shown; each builds a fresh
 * DialogModel and shows it.
 */
package dialogs

import android.content.Context
import com.belronex.unitedtaxis.R
import model.CouponServiceResult
import model.DialogModel
import rq.UnknownCouponResult

/** No network: offers to retry. */
class NoConnectionDialog(onRetry: () -> Unit) : DialogModel(null, null, onRetry) {
    override fun show(context: Context) {
        DialogModel(context.getString(R.string.no_connection_title), context.getString(R.string.no_connection_message), positive, {}).show(context)
    }
}

/** Shows [error]'s message and offers to retry. */
class ErrorDialog(private val error: Throwable, onRetry: () -> Unit) : DialogModel(null, error.message, onRetry) {
    override fun show(context: Context) {
        // Falls back to the generic subtitle when the throwable has no message; this class is
        // unrelated to the ErrorDialog in package dialog.
        DialogModel(context.getString(R.string.generic_error_title), error.message ?: context.getString(R.string.generic_error_subtitle), positive, {}).show(context)
    }
}

/** The generic error message. */
object GenericErrorMessage : CouponServiceResult() {
    /**
     * Builds a new UnknownCouponResult on every show.
     */
    override fun show(context: Context) = UnknownCouponResult().show(context)
}
