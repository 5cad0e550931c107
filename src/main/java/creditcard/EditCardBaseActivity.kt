/*
 * Base of the edit-card activity. It hands its base the class of ProfileViewModelFactory and
 * injects itself through EditCardFlowActivityInjector.
 */
package creditcard

import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.EditCardFlowActivity
import viewmodels.ProfileViewModelFactory

/** Hilt base of the edit-card flow activity. */
abstract class EditCardBaseActivity<T : BaseViewModel> : InjectedActivity<T>(ProfileViewModelFactory::class.java) {
    /**
     * Throws ClassCastException unless the component implements EditCardFlowActivityInjector and
     * this object is an EditCardFlowActivity.
     */
    override fun inject(component: Any) =
        (component as EditCardFlowActivityInjector).injectEditCardFlowActivity(this as EditCardFlowActivity)
}

/** Injection entry point for the edit-card flow activity. */
interface EditCardFlowActivityInjector {
    fun injectEditCardFlowActivity(editCardFlowActivity: EditCardFlowActivity)
}
