/*
 * A binding with no variables, view references or expressions; every hook is a no-op or a refusal.
 */
package bindings

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout generic_error: no code touches its views; the layout binds no expressions. */
class GenericErrorBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Refuses every variable, since the layout declares none.
     */
    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() = Unit

    override fun hasPendingBindings() = false

    override fun invalidateAll() = requestRebind()

    /**
     * Zero observed fields, so there is never a change to report.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
