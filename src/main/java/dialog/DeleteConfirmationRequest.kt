/*
 * A CouponServiceResult that, when shown, builds a DialogModel asking the user to confirm deleting
 * a card.
 */
package dialog

import android.content.Context
import com.belronex.unitedtaxis.R
import model.CouponServiceResult
import model.DialogModel

/** Asks the user to confirm deleting a card; confirming runs onConfirm. */
class DeleteConfirmationRequest(val onConfirm: () -> Unit) : CouponServiceResult() {
    override fun show(context: Context) {
        // Confirming runs onConfirm; the second action is an empty lambda.
        DialogModel(
            context.getString(R.string.delete_card_dialog_title),
            context.getString(R.string.delete_card_dialog_message),
            onConfirm,
            {}
        ).show(context)
    }
}
