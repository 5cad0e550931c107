/*
 * Shows a two-button AlertDialog whose title and message come from given text or from string
 * resources; a null context shows nothing.
 */
package dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** A two-button error dialog: its texts given as text or as resources; each button runs its action. */
class ErrorDialog(
    private val context: Context?,
    private val titleText: String? = null,
    private val messageText: String? = null,
    @StringRes private val titleTextRes: Int? = null,
    @StringRes private val messageTextRes: Int? = null,
    @StringRes private val primaryButtonTextRes: Int,
    private val primaryAction: () -> Unit,
    @StringRes private val secondaryButtonTextRes: Int,
    private val secondaryAction: () -> Unit,
) {
    fun show() {
        val context = context ?: return
        // Given text wins over a resource: a non-null titleText means titleTextRes is ignored, and
        // with both null the dialog has no title. Each button runs its action, then the dialog
        // closes.
        AlertDialog.Builder(context)
            .setTitle(titleText ?: titleTextRes?.let(context::getString))
            .setMessage(messageText ?: messageTextRes?.let(context::getString))
            .setPositiveButton(primaryButtonTextRes) { _, _ -> primaryAction() }
            .setNegativeButton(secondaryButtonTextRes) { _, _ -> secondaryAction() }
            .show()
    }
}
