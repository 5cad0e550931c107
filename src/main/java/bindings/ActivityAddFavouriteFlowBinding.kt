/*
 * A data binding holding the favourite flow's view model through a setter. The layout has no
 * expressions, so storing the value is all the binding does.
 */
package bindings

import android.view.View
import androidx.databinding.ViewDataBinding
import app.favourites.AddFavouriteFlowViewModel

/** Binding of layout activity_add_favourite_flow: holds the flow's view model; the layout binds no expressions. */
class ActivityAddFavouriteFlowBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    var mViewModel: AddFavouriteFlowViewModel? = null

    /**
     * Only stores the value; since nothing is bound, no views refresh when it changes.
     */
    fun setViewModel(viewModel: AddFavouriteFlowViewModel?) {
        mViewModel = viewModel
    }

    /**
     * variableId is ignored, so any AddFavouriteFlowViewModel is taken through setViewModel, and
     * other values return false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value !is AddFavouriteFlowViewModel) return false
        setViewModel(value)
        return true
    }

    override fun executeBindings() = Unit

    override fun hasPendingBindings() = false

    override fun invalidateAll() = requestRebind()

    /**
     * With zero observed fields, no change is ever reported.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
