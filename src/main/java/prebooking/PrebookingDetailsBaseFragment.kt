/*
 * Gives the history's prebooking details screen an injected factory and a lazily built view model
 * of the given class.
 */
package prebooking

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** Injection entry point for a prebooking's details in the history. */
interface HistoryPrebookingDetailsInjector {
    fun injectHistoryPrebookingDetailsFragment(historyPrebookingDetailsFragment: HistoryPrebookingDetailsFragment)
}

/** Base for a prebooking's details screen: its view model comes from the injected factory. */
abstract class PrebookingDetailsBaseFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) : Fragment() {
    /**
     * Set by the injector in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: InjectedProvider<T>
    /**
     * Built on first access in this fragment's ViewModelStore, so the same instance survives
     * configuration changes. Accessing it before onAttach fails because the factory is not yet
     * set.
     */
    val viewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory)[viewModelClass] }

    override fun onAttach(context: Context) {
        // Both casts throw if the component lacks the injector or if the subclass is not a
        // HistoryPrebookingDetailsFragment.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as HistoryPrebookingDetailsInjector)
            .injectHistoryPrebookingDetailsFragment(this as HistoryPrebookingDetailsFragment)
    }
}
