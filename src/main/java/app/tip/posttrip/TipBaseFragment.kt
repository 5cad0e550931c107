/*
 * Base for the post-trip tip fragment. It is built on ElnoViaBaseFragment with a view model class,
 * and its default view model factory is wrapped by HiltViewModelFactories.
 */
package app.tip.posttrip

import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import elnovia.ElnoViaBaseFragment
import hiltviewmodel.HiltViewModelFactories

/**
 * The post-trip tip page's base: a ride-tracking page (injected on attach), whose composables' keyed view models (the
 * custom tip dialog's) come from the Hilt view model factory.
 */
abstract class TipBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) : ElnoViaBaseFragment<T>(viewModelClass) {
    /** Whether the page handles its own behaviour rather than the base's (the base has none of its own to apply). */
    open fun usesCustomBehavior(): Boolean = false

    /**
     * A new factory is made on each read, from this fragment and the inherited default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)
}
