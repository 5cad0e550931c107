/*
 * A data binding that holds the favourites flow's view model through a setter. With no expressions
 * in the layout, the other hooks do nothing.
 */
package bindings

import android.view.View
import androidx.databinding.ViewDataBinding
import app.favourites.FavouritesViewModel

/** Binding of layout activity_manage_favourites_flow: holds the flow's view model; the layout binds no expressions. */
class ActivityManageFavouritesFlowBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    var mViewModel: FavouritesViewModel? = null

    /**
     * Only stores the value; nothing in the layout refreshes when it changes.
     */
    fun setViewModel(viewModel: FavouritesViewModel?) {
        mViewModel = viewModel
    }

    /**
     * variableId is ignored, so any FavouritesViewModel goes through setViewModel; other values
     * return false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value !is FavouritesViewModel) return false
        setViewModel(value)
        return true
    }

    override fun executeBindings() = Unit

    override fun hasPendingBindings() = false

    override fun invalidateAll() = requestRebind()

    /**
     * No fields are observed, so this always returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
