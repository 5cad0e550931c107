/*
 * Injects the tips activity by casting the component to its injector. A component or activity of
 * another type fails the cast and throws.
 */
package bridator

import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedActivity
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity

/** Hilt base of the tips activity. */
abstract class BaseTipsActivity<T : BaseViewModel> : InjectedActivity<T>(BridaTorViewModelFactory::class.java) {
    override fun inject(component: Any) =
        (component as TipsActivityInjector).injectTipsActivity(this as TipsActivity)
}

/** Injection entry point for the tips activity. */
interface TipsActivityInjector {
    fun injectTipsActivity(tipsActivity: TipsActivity)
}
