/*
 * A window insets listener that adds system bar insets to a view's padding.
 */
package util

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a view by the system bars' insets on top of the padding it had when this was made.
 */
class SystemInsetsApplier(view: View) : OnApplyWindowInsetsListener {
    /**
     * Padding is captured once, so repeated inset passes don't stack: a top padding of 8 plus a 24
     * bar stays 32.
     */
    private val left = view.paddingLeft
    private val top = view.paddingTop
    private val right = view.paddingRight
    private val bottom = view.paddingBottom

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
