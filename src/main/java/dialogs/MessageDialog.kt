/*
 * An AlertDialog built from string resource ids passed as plain Ints; show does nothing when the
 * context is null.
 */
package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A titled message with a confirming button that runs [button1Action] and a button that closes it. */
class MessageDialog(
    private val context: Context?,
    private val title: Int,
    private val text: Int,
    private val button1: Int,
    private val button1Action: () -> Unit,
    private val button2: Int
) {
    fun show() {
        val context = context ?: return
        // button2 has no listener, so it only closes the dialog.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(button1) { _, _ -> button1Action() }
            .setNegativeButton(button2, null)
            .show()
    }
}
