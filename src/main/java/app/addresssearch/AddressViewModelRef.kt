/*
 * Gives a fragment a view model of type T, created by the injected factory in the fragment's own
 * store. It also exposes that view model as the base AddressViewModel type.
 */
package app.addresssearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.InjectedProvider

/** A booking address screen: its [AddressViewModel] comes from the injected factory. */
abstract class AddressViewModelRef<T : AddressViewModel>(private val viewModelClass: Class<T>) : Fragment() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: InjectedProvider<T>

    /** Lazy, so the factory must be injected (onAttach) before the first read. */
    val viewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass) }

    val addressViewModel: AddressViewModel get() = viewModel
}
