/*
 * A data binding that stores the edit-card activity's view model and otherwise does nothing, since
 * the layout binds no expressions.
 */
package bindings

import android.view.View
import androidx.databinding.ViewDataBinding
import viewmodels.ProfileViewModelFactory

/** Binding of layout activity_edit_card_flow: holds the activity's view model; the layout binds no expressions. */
class ActivityEditCardFlowBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    var viewModel: ProfileViewModelFactory? = null

    /**
     * variableId is ignored, so a ProfileViewModelFactory is kept under any id. Other values
     * return false, meaning this layout does not use them.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value !is ProfileViewModelFactory) return false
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
     * Zero observed fields are registered, so this always returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
