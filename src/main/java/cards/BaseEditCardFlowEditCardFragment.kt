/*
 * Ties the edit-card flow's form to its injector; the screen and its logic come from
 * CardDetailsFragment, and only inject is fixed here.
 */
package cards

import app.cardscreen.CardDetailsViewModel
import com.belronex.passengerapp.presentation.screens.payments.EditCardFlowEditCardFragment

/** Hilt base of the edit-card flow's card form: injects it through EditCardFlowEditCardInjector. */
abstract class BaseEditCardFlowEditCardFragment<T : CardDetailsViewModel>(viewModelClass: Class<T>) : CardDetailsFragment<T>(viewModelClass) {
    /**
     * This must be an EditCardFlowEditCardFragment and the component an
     * EditCardFlowEditCardInjector, or a cast throws.
     */
    final override fun inject(component: Any) = (component as EditCardFlowEditCardInjector).injectEditCardFlowEditCardFragment(this as EditCardFlowEditCardFragment)
}

/** Injection entry point for the edit-card flow's card form. */
interface EditCardFlowEditCardInjector {
    fun injectEditCardFlowEditCardFragment(editCardFlowEditCardFragment: EditCardFlowEditCardFragment)
}
