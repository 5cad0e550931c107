/*
 * Builds the dialog for an AppError and resolves the generic title and subtitle only when it is
 * shown, because reading them needs a Context.
 */
package errors

import android.content.Context
import com.belronex.unitedtaxis.R
import model.CouponServiceResult
import model.DialogModel

/** The error as a dialog with its own title and message (the generic ones where it has none); OK runs onDismiss. */
fun AppError.toErrorDialog(onDismiss: () -> Unit): CouponServiceResult = object : DialogModel(title, message, onDismiss) {
    override fun show(context: Context) {
        // A fresh dialog carries the resolved texts and the same inherited positive action.
        DialogModel(title ?: context.getString(R.string.generic_error_title), message ?: context.getString(R.string.generic_error_subtitle),
            positive).show(context)
    }
}
