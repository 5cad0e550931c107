/*
 * Gives each Pair & Pay fragment its view model. onAttach has the fragment component inject the
 * factory. The lazy viewModel then builds the model from that factory in either the activity's or
 * the fragment's store, and onViewCreated binds the model's posts to the view's lifecycle.
 * Subclasses pick the store by overriding sharedWithActivity.
 */
package app.pairing

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.ViewModelBinder
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** Injects the Pair & Pay screens (the driver search, the code, the destination and the offer). */
interface PairingInjector {
    fun injectPairingScreen(fragment: PairingScreenFragment<*>)
    fun injectPairingDestination(fragment: app.pairing.destination.PairingDestinationFragment)
}

/**
 * A Pair & Pay screen on the booking screen's graph: its view model comes from the injected factory (from the
 * activity's store where [sharedWithActivity]), and what the model posts (dialogs, navigation) is shown.
 */
abstract class PairingScreenFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) : Fragment() {
    /**
     * Must be injected, as onAttach does, before viewModel is first read.
     */
    lateinit var viewModelFactory: InjectedProvider<T>

    /** The view model's class name, by which the DI tells the screens apart. */
    fun viewModelClassName(): String = viewModelClass.name
    open val sharedWithActivity: Boolean = false

    val viewModel: T by lazy {
        // The store is chosen on first read; with the activity's store, every screen asking for
        // the same class gets the same instance.
        ViewModelProvider(if (sharedWithActivity) requireActivity() else this as ViewModelStoreOwner, viewModelFactory)[viewModelClass]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as PairingInjector).injectPairingScreen(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so observation ends with the view rather than the fragment.
        ViewModelBinder.bind(viewModel, context, viewLifecycleOwner)
    }
}
