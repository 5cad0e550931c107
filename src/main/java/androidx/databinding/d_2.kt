/*
 * Inflates a data-bound layout without attaching it, so the parent only supplies the layout
 * parameters.
 */
package androidx.databinding

import android.view.LayoutInflater
import android.view.ViewGroup

/** DataBindingUtil.inflate as the release build calls it (not attached to the parent). */
object d_2 {
    @JvmStatic
    fun a(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, false)
}
