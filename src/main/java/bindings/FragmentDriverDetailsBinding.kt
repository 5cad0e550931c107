/*
 * Exposes the layout's single ComposeView for Compose content. It takes no variables and binds
 * nothing.
 */
package bindings

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belronex.unitedtaxis.R

/** Binding of layout fragment_driver_details: the Compose host of the driver details; the layout binds no expressions. */
class FragmentDriverDetailsBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Looked up once at construction; a root without compose_view makes construction throw
     * NullPointerException.
     */
    val composeView: ComposeView = root.findViewById(R.id.compose_view)

    /**
     * Refuses every variable, since the layout declares none.
     */
    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() = Unit

    override fun hasPendingBindings() = false

    override fun invalidateAll() = requestRebind()

    /**
     * Zero observed fields, so this always returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
