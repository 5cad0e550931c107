/*
 * A data binding that stores the tips activity's view model in pageVewModel; its binding hooks do
 * nothing, since nothing is bound.
 */
package bindings

import android.view.View
import androidx.databinding.ViewDataBinding
import bridator.BridaTorViewModelFactory

/** Binding of layout activity_tips: holds the activity's view model; the layout binds no expressions. */
class ActivityTipsBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    var pageVewModel: BridaTorViewModelFactory? = null

    /**
     * variableId is ignored, so any BridaTorViewModelFactory is stored; other values return false,
     * meaning this layout does not use them.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value !is BridaTorViewModelFactory) return false
        pageVewModel = value
        return true
    }

    override fun executeBindings() = Unit

    override fun hasPendingBindings() = false

    /**
     * Schedules a rebind that only runs the empty executeBindings.
     */
    override fun invalidateAll() = requestRebind()

    /**
     * No fields are observed, so this always returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
