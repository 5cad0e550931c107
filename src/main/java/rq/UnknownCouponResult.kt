/*
 * Shows the generic error dialog from string resources. onDismiss may be null and is passed to
 * DialogModel as given.
 */
package rq

import android.content.Context
import com.belronex.unitedtaxis.R
import model.CouponServiceResult
import model.DialogModel

/**
 * The generic error event: "Something went wrong" with an OK button that runs onDismiss.
 */
class UnknownCouponResult(val onDismiss: (() -> Unit)? = null) : CouponServiceResult() {

    // Some callers pass the compiler's default-argument mask as written in the release build.
    constructor(onDismiss: (() -> Unit)?, mask: Int) : this(onDismiss)

    /**
     * Builds a new DialogModel on every call, reading both strings from the given context.
     */
    override fun show(context: Context) {
        DialogModel(
            context.getString(R.string.generic_error_title),
            context.getString(R.string.generic_error_subtitle),
            onDismiss
        ).show(context)
    }
}
