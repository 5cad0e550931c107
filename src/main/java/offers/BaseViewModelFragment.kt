/*
 * Base for two vehicle-list screens. It draws the list with Compose from the screen's model and
 * starts one load when the view is first created. It injects whichever of the two concrete
 * fragments it is through one entry point. Subclasses override either load method; by default
 * loadVehicleList calls loadFleet, which does nothing.
 */
package offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.vehiclelist.VehicleListScreen
import app.booking.vehiclelist.VehicleListViewModel
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment
import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment

/**
 * Hilt base of the vehicle lists (the offer page's, and the history's prebooking edit's, which names it
 * VehicleListBaseFragment): injected through [VehicleListInjector]; it shows the list and loads it.
 */
abstract class BaseViewModelFragment<T : VehicleListViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {

    /** Loads the vehicles of the fleet the screen was opened for (the offer page's name for it)... */
    open fun loadVehicleList() = loadFleet()

    /** ...and the prebooking edit's. */
    open fun loadFleet() {}

    /**
     * The view the superclass returns is not used; the Compose view hosting VehicleListScreen is
     * returned instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { VehicleListScreen(viewModel) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null saved state means the screen is being recreated, so no second load is
        // started.
        if (savedInstanceState == null) loadVehicleList()
    }

    /**
     * Every subclass must be one of the two fragments: anything but the history edit is cast to
     * OfferVehicleListFragment, which throws for any other type.
     */
    final override fun inject(component: Any) = when (this) {
        is HistoryEditPrebookingVehicleListFragment -> (component as VehicleListInjector).inject(this)
        else -> (component as VehicleListInjector).inject(this as OfferVehicleListFragment)
    }
}

/** Injection entry point for the vehicle lists. */
interface VehicleListInjector {
    fun inject(offerVehicleListFragment: OfferVehicleListFragment)
    fun inject(historyEditPrebookingVehicleListFragment: HistoryEditPrebookingVehicleListFragment)
}
