/*
 * Connects the custom tip screen to injection: the base class hands in the component, and this
 * override casts it to the screen's injector.
 */
package bridator

import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.tips.presentation.SetCustomTipMenuFragment

/** Hilt base of the custom tip screen (the Hilt machinery is InjectedDialogFragment's): injected by its injector. */
abstract class BaseTipMenuFragment<T : BaseViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {
    /**
     * Both casts throw if the component lacks this injector or the fragment is not a
     * SetCustomTipMenuFragment.
     */
    override fun inject(component: Any) =
        (component as CustomTipMenuInjector).injectSetCustomTipMenuFragment(this as SetCustomTipMenuFragment)
}

/** Injection entry point for the custom tip screen. */
interface CustomTipMenuInjector {
    fun injectSetCustomTipMenuFragment(setCustomTipMenuFragment: SetCustomTipMenuFragment)
}
