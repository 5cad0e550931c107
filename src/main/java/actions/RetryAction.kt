/*
 * When shown, the result builds a dialog from two string resources and hands it onRetry; attempt
 * is carried but not read here.
 */
package actions

import android.content.Context
import com.belronex.unitedtaxis.R
import model.CouponServiceResult
import model.DialogModel

/** The paired ride could not be loaded: a dialog whose Retry runs [onRetry] ([attempt]: the attempt it retries). */
class RetryAction(private val onRetry: () -> Unit, val attempt: Int) : CouponServiceResult() {
    override fun show(context: Context) {
        DialogModel(context.getString(R.string.pair_pay_retry_title), context.getString(R.string.pair_pay_ride_error_message), onRetry).show(context)
    }
}
