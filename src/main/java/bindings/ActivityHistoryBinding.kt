/*
 * A data binding that stores the history activity's view model, with no-op binding hooks because
 * nothing is bound.
 */
package bindings

import android.view.View
import androidx.databinding.ViewDataBinding
import app.history.HistoryTabViewModel

/** Binding of layout activity_history: holds the activity's view model; the layout binds no expressions. */
class ActivityHistoryBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    var viewModel: HistoryTabViewModel? = null

    /**
     * variableId is ignored, so any HistoryTabViewModel is stored; other values return false,
     * meaning this layout does not use them.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value !is HistoryTabViewModel) return false
        viewModel = value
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
