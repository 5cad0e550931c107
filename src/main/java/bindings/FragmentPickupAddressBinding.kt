/*
 * Gives typed access to the pickup sheet's motion root, its scroll container and six ComposeViews.
 * Callers drive the sheet's motion on pickupRootView and fill each ComposeView with its own piece
 * of Compose content. The only state kept is the one view model slot, which nothing in the layout
 * reads.
 */
package bindings

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.belronex.unitedtaxis.R

/**
 * Binding of layout fragment_pickup_address: the sheet's motion root, its scroll container and Compose hosts;
 * holds the sheet's view model (typed ViewModel: PickupAddressViewModel is not written yet); the layout binds
 * no expressions.
 */
class FragmentPickupAddressBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * All eight views are looked up once, at construction. A root missing any of these ids makes
     * construction throw NullPointerException, since every property is non-null.
     */
    val pickupRootView: MotionLayout = root.findViewById(R.id.pickup_root_view)
    val pickupSheetContent: ComposeView = root.findViewById(R.id.pickup_sheet_content)
    val tapToScrollUpContainerComposable: ComposeView = root.findViewById(R.id.tap_to_scroll_up_container_composable)
    /**
     * The NestedScrollView that holds the scrolling part of the sheet, kept so callers can reach
     * it directly.
     */
    val scrollContainer: NestedScrollView = root.findViewById(R.id.scroll_container)
    val pickupContentContainer: ComposeView = root.findViewById(R.id.pickup_content_container)
    val onPreviousInputs: ComposeView = root.findViewById(R.id.on_previous_inputs)
    val resultsListContainer: ComposeView = root.findViewById(R.id.results_list_container)
    val addressListEmptyResult: ComposeView = root.findViewById(R.id.address_list_empty_result)
    /**
     * Null until setVariable receives a ViewModel; no expression reads it.
     */
    var viewModel: ViewModel? = null

    /**
     * variableId is ignored, so any ViewModel subclass is stored under any id. Values that are not
     * a ViewModel return false, meaning this layout does not use them.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value !is ViewModel) return false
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
     * Zero observed fields, so this always returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
