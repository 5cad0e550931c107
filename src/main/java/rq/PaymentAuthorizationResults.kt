/*
 * Two payment-authorisation dialog results. Each show builds a DialogModel from string resources
 * and the callback given at construction.
 */
package rq

import android.content.Context
import com.belronex.unitedtaxis.R
import model.CouponServiceResult
import model.DialogModel

/** Asks whether to leave the payment authorisation; OK runs onConfirm. */
class DismissRequestResult(val onConfirm: () -> Unit) : CouponServiceResult() {
    override fun show(context: Context) {
        // DialogModel's fourth argument is an empty lambda, so that action runs nothing.
        DialogModel(context.getString(R.string.payment_authorization_dismiss_title),
            context.getString(R.string.payment_authorization_dismiss_message), onConfirm, {}).show(context)
    }
}

/** The card was declined; OK runs onDismiss. */
class PreAuthErrorResult(val onDismiss: () -> Unit) : CouponServiceResult() {
    override fun show(context: Context) {
        // Only onDismiss is passed here, unlike the two actions above.
        DialogModel(context.getString(R.string.prebook_authentication_credit_card_declined_title),
            context.getString(R.string.prebook_authentication_credit_card_declined_message), onDismiss).show(context)
    }
}
