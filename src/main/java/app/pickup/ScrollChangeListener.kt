package app.pickup

import android.view.View
import ic.hideKeyboard

// Hides the keyboard as soon as the content scrolls.
class ScrollChangeListener : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Throws NullPointerException if the view is null.
        v!!.hideKeyboard()
    }
}
