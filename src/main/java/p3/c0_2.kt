/*
 * u sets a view's window insets listener through ViewCompat, or clears it when given null.
 */
package p3

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object c0_2 {
    object i_2 {
        fun u(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }
}
