/*
 * Builds and shows an AlertDialog from string resource ids; nothing is shown when the context is
 * null.
 */
package dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** A confirm dialog from string resources: the positive button runs onPositiveListener, the negative one closes it. */
class DialogBuilder(
    private val context: Context?,
    @StringRes private val titleId: Int,
    @StringRes private val textId: Int,
    @StringRes private val positiveButtonTextId: Int,
    private val onPositiveListener: () -> Unit,
    @StringRes private val negativeButtonTextId: Int,
) {
    fun show() {
        val context = context ?: return
        // The negative button has no listener, so a tap only closes the dialog; a positive tap
        // runs onPositiveListener and closes it as well.
        AlertDialog.Builder(context)
            .setTitle(titleId)
            .setMessage(textId)
            .setPositiveButton(positiveButtonTextId) { _, _ -> onPositiveListener() }
            .setNegativeButton(negativeButtonTextId, null)
            .show()
    }
}
