/*
 * Ties the manage-payment-methods flow's edit-card form to its injector; the screen and its logic
 * come from CardDetailsFragment, and only inject is fixed here.
 */
package cards

import app.cardscreen.CardDetailsViewModel
import com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowEditCardFragment

/** Hilt base of the manage-payment-methods flow's edit-card form: injects it through ManagePaymentMethodsFlowEditCardInjector. */
abstract class BaseManagePaymentMethodsFlowEditCardFragment<T : CardDetailsViewModel>(viewModelClass: Class<T>) : CardDetailsFragment<T>(viewModelClass) {
    /**
     * This must be a ManagePaymentMethodsFlowEditCardFragment and the component a
     * ManagePaymentMethodsFlowEditCardInjector, or a cast throws ClassCastException.
     */
    final override fun inject(component: Any) = (component as ManagePaymentMethodsFlowEditCardInjector).injectManagePaymentMethodsFlowEditCardFragment(this as ManagePaymentMethodsFlowEditCardFragment)
}

/** Injection entry point for the manage-payment-methods flow's edit-card form. */
interface ManagePaymentMethodsFlowEditCardInjector {
    fun injectManagePaymentMethodsFlowEditCardFragment(managePaymentMethodsFlowEditCardFragment: ManagePaymentMethodsFlowEditCardFragment)
}
