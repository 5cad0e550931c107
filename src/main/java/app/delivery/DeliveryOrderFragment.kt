/*
 * Hosts the delivery order Compose screen in a fragment whose view model is scoped to the
 * activity, so the address searches and date picker share it. Injection in onAttach must come
 * before the first viewModel use, because the lazy lookup needs viewModelFactory set. Once the
 * view exists, the fragment binds the model's dialogs, opens the date picker on SelectDate and
 * loads once on first creation; every resume reloads the chosen card.
 */
package app.delivery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.ViewModelBinder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Injects the delivery order page. */
interface DeliveryInjector {
    fun injectDeliveryOrder(fragment: DeliveryOrderFragment)
}

/**
 * The delivery order page on the booking screen's graph ([DeliveryOrderScreen]): its model is the activity's, which
 * its address searches and date picker also reach; what the model posts (dialogs, the date picker) is shown.
 */
class DeliveryOrderFragment : Fragment() {
    internal lateinit var viewModelFactory: InjectedProvider<DeliveryOrderViewModelImpl>
    /** Opens the date picker for the delivery's time. */
    internal lateinit var selectDate: () -> Unit

    /**
     * Activity scope gives this fragment and its sibling screens the same instance.
     */
    internal val viewModel: DeliveryOrderViewModelImpl by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[DeliveryOrderViewModelImpl::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as DeliveryInjector).injectDeliveryOrder(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { DeliveryOrderScreen(viewModel) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelBinder.bind(viewModel, context, viewLifecycleOwner)
        viewModel.deliveryNavigateEvents.observe(viewLifecycleOwner) { event ->
            if (event.getContent() == LoadBookingCoroutine.SelectDate) selectDate()
        }
        // Only a fresh creation loads, because after recreation the activity-scoped model already
        // holds its state.
        if (savedInstanceState == null) viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.load() }
    }

    /** Back from the account's payment methods: the card chosen there is loaded. */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first included, alongside the initial load launched in
        // onViewCreated.
        viewModel.refresh()
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onPaymentSelected() }
    }
}
