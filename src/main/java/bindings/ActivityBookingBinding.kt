/*
 * Gives typed access to three views of the booking layout and takes no variables, so all binding
 * hooks are no-ops.
 */
package bindings

import androidx.compose.ui.platform.ComposeView
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.belronex.unitedtaxis.R
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView

/** Binding of layout activity_booking: the map, its locate-me button and the bottom sheet container; it binds no expressions. */
class ActivityBookingBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Views are looked up once, at construction. A root missing any of these ids makes
     * construction throw NullPointerException, since the properties are non-null.
     */
    val consumerMapView: ConsumerMapView = root.findViewById(R.id.consumer_map_view)
    val sheetContainer: FrameLayout = root.findViewById(R.id.sheet_container)
    val locateMeButton: ComposeView = root.findViewById(R.id.locate_me_button)

    /**
     * The layout declares no variables, so every value is refused.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() = Unit

    override fun hasPendingBindings() = false

    /**
     * Schedules a rebind that only runs the empty executeBindings.
     */
    override fun invalidateAll() = requestRebind()

    /**
     * Zero observed fields are registered, so this never has a change to report.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
