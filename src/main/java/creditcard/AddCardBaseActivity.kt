/*
 * Base of the add-card activity. It hands its base the class of SimpleViewModelFactory and injects
 * itself through AddCardFlowActivityInjector.
 */
package creditcard

import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import viewmodels.SimpleViewModelFactory

/** Hilt base of the add-card flow activity. */
abstract class AddCardBaseActivity<T : BaseViewModel> : InjectedActivity<T>(SimpleViewModelFactory::class.java) {
    /**
     * The casts require the component to implement AddCardFlowActivityInjector and this object to
     * be an AddCardFlowActivity; otherwise they throw ClassCastException.
     */
    override fun inject(component: Any) =
        (component as AddCardFlowActivityInjector).injectAddCardFlowActivity(this as AddCardFlowActivity)
}

/** Injection entry point for the add-card flow activity. */
interface AddCardFlowActivityInjector {
    fun injectAddCardFlowActivity(addCardFlowActivity: AddCardFlowActivity)
}
