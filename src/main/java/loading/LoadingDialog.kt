/*
 * Builds a plain Android dialog with a progress bar above a centred message. Its views exist only
 * when a context is given; with a null context the views and the dialog stay null, and configure
 * changes nothing. The owner shows the dialog through the dialog property and uses configure to
 * choose the message and whether the spinner shows.
 */
package loading

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import com.belronex.passengerapp.presentation.base.LoaderInput

/**
 * A blocking progress dialog with an optional message; cancelling it (back) asks for dismissRequest.
 */
class LoadingDialog(context: Context?) {
    var dismissRequest: (() -> Unit)? = null

    private val progress = context?.let { ProgressBar(it) }
    private val text = context?.let { TextView(it).apply { gravity = Gravity.CENTER } }

    val dialog: Dialog? = context?.let {
        Dialog(it).apply {
            setContentView(LinearLayout(it).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(progress)
                addView(text)
            })
            setCanceledOnTouchOutside(false)
            // Back cancels the dialog and runs dismissRequest if one is set; touching outside
            // never cancels it.
            setOnCancelListener { dismissRequest?.invoke() }
        }
    }

    /**
     * A null message clears and hides the text. The progress bar shows only for Kind.LOADING, so
     * any other kind shows the message alone.
     */
    fun configure(@StringRes message: Int?, kind: LoaderInput.Kind) {
        text?.apply {
            if (message != null) setText(message) else setText(null)
            visibility = if (message != null) View.VISIBLE else View.GONE
        }
        progress?.visibility = if (kind == LoaderInput.Kind.LOADING) View.VISIBLE else View.GONE
    }
}
