/*
 * Two error results that wrap DialogModel with the generic error title and show at once.
 */
package navigation

import android.content.Context
import com.belronex.unitedtaxis.R
import model.CouponServiceResult
import model.DialogModel

/** The generic error dialog; dismissing it runs [onDismiss]. */
class DismissableError(private val onDismiss: () -> Unit) : CouponServiceResult() {
    /**
     * onDismiss is the OK action; no negative is given, so this dialog has no Cancel button.
     */
    override fun show(context: Context) =
        DialogModel(context.getString(R.string.generic_error_title), context.getString(R.string.generic_error_subtitle), onDismiss).show(context)
}

/** No offer for the addresses given: OK ([messageFunction]) or dismissing ([dismissFunction]). */
class ErrorWithDismiss(private val messageFunction: () -> Unit, private val dismissFunction: () -> Unit) : CouponServiceResult() {
    /**
     * messageFunction runs on OK and dismissFunction on Cancel.
     */
    override fun show(context: Context) = DialogModel(context.getString(R.string.generic_error_title),
        context.getString(R.string.delivery_offer_unavailable), messageFunction, dismissFunction).show(context)
}
