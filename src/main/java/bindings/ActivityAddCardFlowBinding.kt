/*
 * A data binding with one variable and no expressions, so binding work reduces to storing the view
 * model. Every other hook is a no-op.
 */
package bindings

import android.view.View
import androidx.databinding.ViewDataBinding
import viewmodels.SimpleViewModelFactory

/** Binding of layout activity_add_card_flow: holds the activity's view model; the layout binds no expressions. */
class ActivityAddCardFlowBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    var viewModel: SimpleViewModelFactory? = null

    /**
     * variableId is ignored, so a SimpleViewModelFactory is stored under any id. Any other value
     * returns false, which tells the framework this layout does not use it.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value !is SimpleViewModelFactory) return false
        viewModel = value
        return true
    }

    override fun executeBindings() = Unit

    override fun hasPendingBindings() = false

    /**
     * Schedules a rebind, which only runs the empty executeBindings.
     */
    override fun invalidateAll() = requestRebind()

    /**
     * Created with zero observed fields, so there is never a change to report.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
