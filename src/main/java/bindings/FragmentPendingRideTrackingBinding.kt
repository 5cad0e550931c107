/*
 * Exposes one ComposeView and adds a typed inflate helper. Callers inflate with it, then set
 * Compose content on composeInput; nothing else is bound.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belronex.unitedtaxis.R

/** Binding of layout fragment_pending_ride_tracking: the Compose host of the pending ride screen; the layout binds no expressions. */
class FragmentPendingRideTrackingBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Looked up once at construction; a root without compose_input makes construction throw
     * NullPointerException.
     */
    val composeInput: ComposeView = root.findViewById(R.id.compose_input)

    /**
     * Refuses every variable, since the layout declares none.
     */
    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() = Unit

    override fun hasPendingBindings() = false

    override fun invalidateAll() = requestRebind()

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    companion object {
        /**
         * DataBindingUtil.inflate's generic return is inferred as this class for
         * fragment_pending_ride_tracking. root supplies layout parameters and receives the view
         * only when attachToRoot is true.
         */
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentPendingRideTrackingBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pending_ride_tracking, root, attachToRoot)
    }
}
