/*
 * Ties the add-card flow's form to its injector; the screen and its logic come from
 * CardDetailsFragment, and only inject is fixed here.
 */
package cards

import app.cardscreen.CardDetailsViewModel
import com.belronex.passengerapp.presentation.screens.payments.AddCardFlowAddCardFragment

/** Hilt base of the add-card flow's card form: injects it through AddCardFlowAddCardInjector. */
abstract class BaseAddCardFlowAddCardFragment<T : CardDetailsViewModel>(viewModelClass: Class<T>) : CardDetailsFragment<T>(viewModelClass) {
    /**
     * This must be an AddCardFlowAddCardFragment and the component an AddCardFlowAddCardInjector,
     * or a cast throws.
     */
    final override fun inject(component: Any) = (component as AddCardFlowAddCardInjector).injectAddCardFlowAddCardFragment(this as AddCardFlowAddCardFragment)
}

/** Injection entry point for the add-card flow's card form. */
interface AddCardFlowAddCardInjector {
    fun injectAddCardFlowAddCardFragment(addCardFlowAddCardFragment: AddCardFlowAddCardFragment)
}
