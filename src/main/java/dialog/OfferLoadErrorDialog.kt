/*
 * A DialogModel built with no texts; its show resolves the offers-load error strings from the
 * context and shows them with positive.
 */
package dialog

import android.content.Context
import com.belronex.unitedtaxis.R
import model.DialogModel

/** The vehicle offers could not be loaded; OK runs onDismiss. */
class OfferLoadErrorDialog(onDismiss: () -> Unit) : DialogModel(null, null, onDismiss) {
    override fun show(context: Context) {
        DialogModel(context.getString(R.string.generic_error_title), context.getString(R.string.prebook_offers_load_error), positive).show(context)
    }
}
