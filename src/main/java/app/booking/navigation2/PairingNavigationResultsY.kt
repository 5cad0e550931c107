/*
 * Defines two pairing results that show an error dialog with string resource texts. Each result's
 * OK button runs the retry action it was built with.
 */
package app.booking.navigation2

import android.content.Context
import com.belronex.unitedtaxis.R
import model.CouponServiceResult
import model.DialogModel

/** Pairing timed out: a dialog whose OK runs onRetry. */
class NavigateToRetry(private val onRetry: () -> Unit) : CouponServiceResult() {
    /**
     * The texts are read from the given context when the dialog is shown.
     */
    override fun show(context: Context) {
        DialogModel(context.getString(R.string.pair_pay_retry_title), context.getString(R.string.pair_pay_retry_message), onRetry).show(context)
    }
}

/** Pairing failed on the network: a no-connection dialog whose OK runs onRetry. */
class NavigateToSupport(private val onRetry: () -> Unit) : CouponServiceResult() {
    /**
     * This dialog's OK also runs onRetry; only the texts differ from NavigateToRetry.
     */
    override fun show(context: Context) {
        DialogModel(context.getString(R.string.no_connection_title), context.getString(R.string.no_connection_message), onRetry).show(context)
    }
}
