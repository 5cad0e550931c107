/*
 * Hosts an address search view model in a fragment whose whole view is a ComposeView showing
 * SearchAddressScreen. The view model is first read when the content composes, so viewModelFactory
 * must be set before then.
 */
package app.addresssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.InjectedProvider

/** An address search screen: its view model comes from the injected factory, its content is [SearchAddressScreen]. */
abstract class BaseViewModelFragment<T : BaseAddressSearchViewModel>(private val viewModelClass: Class<T>) : Fragment() {
    lateinit var viewModelFactory: InjectedProvider<T>

    /** Lazy, so the factory must be injected (onAttach) before the first read. */
    val viewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass) }

    /**
     * Subclasses override this to pad the screen; the default adds no padding.
     */
    open fun getPaddingModifier(): Modifier = Modifier

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        ComposeView(requireContext()).apply { setContent { SearchAddressScreen(viewModel, getPaddingModifier()) } }
}
