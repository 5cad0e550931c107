/*
 * Connects the default tip screen to injection: the base class hands in the component, and this
 * override casts it to the screen's injector.
 */
package bridator

import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment

/** Hilt base of the default tip screen (the Hilt machinery is InjectedDialogFragment's): injected by its injector. */
abstract class BaseDefaultTipMenuFragment<T : BaseViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {
    /**
     * Both casts throw if the component lacks this injector or the fragment is not a
     * SetDefaultTipMenuFragment.
     */
    override fun inject(component: Any) =
        (component as DefaultTipMenuInjector).injectSetDefaultTipMenuFragment(this as SetDefaultTipMenuFragment)
}

/** Injection entry point for the default tip screen. */
interface DefaultTipMenuInjector {
    fun injectSetDefaultTipMenuFragment(setDefaultTipMenuFragment: SetDefaultTipMenuFragment)
}
