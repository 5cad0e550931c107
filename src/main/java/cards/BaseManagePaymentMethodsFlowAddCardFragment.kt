/*
 * Ties the manage-payment-methods flow's add-card form to its injector; the screen and its logic
 * come from CardDetailsFragment, and only inject is fixed here.
 */
package cards

import app.cardscreen.CardDetailsViewModel
import com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowAddCardFragment

/** Hilt base of the manage-payment-methods flow's add-card form: injects it through ManagePaymentMethodsFlowAddCardInjector. */
abstract class BaseManagePaymentMethodsFlowAddCardFragment<T : CardDetailsViewModel>(viewModelClass: Class<T>) : CardDetailsFragment<T>(viewModelClass) {
    /**
     * This must be a ManagePaymentMethodsFlowAddCardFragment and the component a
     * ManagePaymentMethodsFlowAddCardInjector, or a cast throws ClassCastException.
     */
    final override fun inject(component: Any) = (component as ManagePaymentMethodsFlowAddCardInjector).injectManagePaymentMethodsFlowAddCardFragment(this as ManagePaymentMethodsFlowAddCardFragment)
}

/** Injection entry point for the manage-payment-methods flow's add-card form. */
interface ManagePaymentMethodsFlowAddCardInjector {
    fun injectManagePaymentMethodsFlowAddCardFragment(managePaymentMethodsFlowAddCardFragment: ManagePaymentMethodsFlowAddCardFragment)
}
