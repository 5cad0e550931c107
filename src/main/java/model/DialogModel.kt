/*
 * Each show call builds and shows a new AlertDialog, so one model can be shown repeatedly.
 */
package model

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A dialog with a title and a message; OK runs positive, and a cancel button is added when there is
 * a negative action.
 */
open class DialogModel(
    val title: CharSequence?,
    val message: CharSequence?,
    val positive: (() -> Unit)? = null,
    val negative: (() -> Unit)? = null,
) : CouponServiceResult() {

    override fun show(context: Context) {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> positive?.invoke() }
        // With positive null, OK still shows and only closes the dialog. Cancelling the dialog, as
        // with back, runs neither action, since no cancel listener is set.
        negative?.let { builder.setNegativeButton(android.R.string.cancel) { _, _ -> it() } }
        builder.show()
    }
}
