package offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.vehiclelist.VehicleListScreen
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment

/** Hilt base of the offer page's vehicle list: injected through [VehicleListInjector]; it shows the list and loads it. */
abstract class BaseViewModelFragment<T : OfferVehicleListViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {

    /** Loads the vehicles of the fleet the screen was opened for. */
    abstract fun loadVehicleList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { VehicleListScreen(viewModel) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) loadVehicleList()
    }

    final override fun inject(component: Any) = (component as VehicleListInjector).inject(this as OfferVehicleListFragment)
}

/** Injection entry point for the vehicle list. */
interface VehicleListInjector {
    fun inject(offerVehicleListFragment: OfferVehicleListFragment)
}
