/*
 * Base of the manage-payment-methods activity. It passes the class of ContactViewModelFactory to
 * its base and injects itself through ManagePaymentMethodsFlowActivityInjector.
 */
package creditcard

import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import viewmodels.ContactViewModelFactory

/** Hilt base of the manage-payment-methods flow activity. */
abstract class ManagePaymentMethodsBaseActivity<T : BaseViewModel> : InjectedActivity<T>(ContactViewModelFactory::class.java) {
    /**
     * Both casts must hold: the component must implement the injector and this object must be a
     * ManagePaymentMethodsFlowActivity, or ClassCastException is thrown.
     */
    override fun inject(component: Any) =
        (component as ManagePaymentMethodsFlowActivityInjector).injectManagePaymentMethodsFlowActivity(this as ManagePaymentMethodsFlowActivity)
}

/** Injection entry point for the manage-payment-methods flow activity. */
interface ManagePaymentMethodsFlowActivityInjector {
    fun injectManagePaymentMethodsFlowActivity(managePaymentMethodsFlowActivity: ManagePaymentMethodsFlowActivity)
}
