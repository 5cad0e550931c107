/*
 * Connects the pairing payment authorisation screen to injection. inject receives the component,
 * casts it to the pairing entry point, and injects the screen.
 */
package pairingauthorization

import app.paymentauth.coroutines.PaymentAuthorizationViewModel
import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment
import paymentauthorization.InjectedPaymentAuthorizationFragment

/** Injects a PairingPaymentAuthorizationFragment. */
interface PairingPaymentAuthorizationInjector {
    fun injectPairingPaymentAuthorizationFragment(fragment: PairingPaymentAuthorizationFragment)
}

/** Hilt base of the Pair & Pay payment authorisation dialog, injected through [PairingPaymentAuthorizationInjector] when attached. */
abstract class BasePairingPaymentAuthorizationFragment<T : PaymentAuthorizationViewModel>(viewModelClass: Class<T>) :
    InjectedPaymentAuthorizationFragment<T>(viewModelClass) {
    /**
     * Both casts must hold: the component must implement the pairing injector and this must be a
     * PairingPaymentAuthorizationFragment, or ClassCastException follows.
     */
    override fun inject(component: Any) =
        (component as PairingPaymentAuthorizationInjector).injectPairingPaymentAuthorizationFragment(this as PairingPaymentAuthorizationFragment)
}
