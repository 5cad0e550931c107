/*
 * On a click, runs the optional confirm callback first, then dismisses the owning fragment's
 * dialog if it has one.
 */
package app.autocomplete

import android.view.View
import androidx.fragment.app.DialogFragment as DialogHolder

class DismissClickListener(
    val onConfirm: (() -> Unit)?,
    val owner: DialogHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val holder = owner
        val callback = onConfirm
        if (callback != null) {
            callback.invoke()
        }
        holder.dialog?.dismiss()
    }
}
