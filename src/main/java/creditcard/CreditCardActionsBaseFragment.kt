/*
 * Base of a card's actions sheet. It builds its Hilt component on first request and injects itself
 * the first time it is attached. The concrete sheet must be a
 * CreditCardActionsBottomSheetFragment, and its component must implement
 * CreditCardActionsInjector.
 */
package creditcard

import android.content.Context
import com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import hiltinternal.GeneratedComponent
import raltarix.BaseCardActionsSheet

/** Hilt base of a card's actions sheet in the payment methods flow: injects it through CreditCardActionsInjector. */
abstract class CreditCardActionsBaseFragment<T : CreditCardActionsViewModel>(viewModelClass: Class<T>) :
    BaseCardActionsSheet<T>(viewModelClass), GeneratedComponent {
    /**
     * Volatile, so a thread that skips the lock still sees a manager that another thread created.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            // The second null check, under componentLock, stops two threads from both creating a
            // manager.
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects only on the first attach, even if onAttach runs again later.
        if (!injected) {
            injected = true
            (generatedComponent() as CreditCardActionsInjector).inject(this as CreditCardActionsBottomSheetFragment)
        }
    }
}

/** Injection entry point for a card's actions sheet. */
interface CreditCardActionsInjector {
    fun inject(creditCardActionsBottomSheetFragment: CreditCardActionsBottomSheetFragment)
}
