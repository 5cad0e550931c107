/*
 * Maps coupon service errors to dialogs. Each result object shows the same error title with its
 * own message through one shared helper.
 */
package outcomes

import android.content.Context
import com.belronex.unitedtaxis.R
import model.CouponServiceResult
import model.DialogModel

/**
 * Builds the dialog from the shared title and the given message resource, then shows it at once in
 * that context.
 */
private fun showCouponError(context: Context, message: Int) =
    DialogModel(context.getString(R.string.promo_code_error_title), context.getString(message)).show(context)

/** The code is not valid (COUPON-SERVICE-01 / 23). */
object ServiceOneResult : CouponServiceResult() {
    override fun show(context: Context) = showCouponError(context, R.string.promo_code_error_invalid)
}

/** The code was already added (COUPON-SERVICE-02). */
object ServiceTwoResult : CouponServiceResult() {
    override fun show(context: Context) = showCouponError(context, R.string.promo_code_error_already_added)
}

/** The code has expired (COUPON-SERVICE-03). */
object ServiceThreeResult : CouponServiceResult() {
    override fun show(context: Context) = showCouponError(context, R.string.promo_code_error_expired)
}
