/*
 * Links the delivery order's payment authorisation screen to its injector. The shared injected
 * base calls inject with the component, which is cast to DeliveryPaymentAuthorizationInjector and
 * handed this fragment.
 */
package paymentauthorization

import app.paymentauth.coroutines.PaymentAuthorizationViewModel
import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment

/** Injects a DeliveryPaymentAuthorizationFragment (the delivery order's). */
interface DeliveryPaymentAuthorizationInjector {
    fun injectDeliveryPaymentAuthorizationFragment(fragment: DeliveryPaymentAuthorizationFragment)
}

/** Hilt base of the delivery order's payment authorisation dialog, injected through [DeliveryPaymentAuthorizationInjector] when attached. */
abstract class BaseDeliveryPaymentAuthorizationFragment<T : PaymentAuthorizationViewModel>(viewModelClass: Class<T>) :
    InjectedPaymentAuthorizationFragment<T>(viewModelClass) {
    /**
     * Both casts throw ClassCastException if the component lacks this injector or if a class other
     * than DeliveryPaymentAuthorizationFragment extends this base.
     */
    override fun inject(component: Any) =
        (component as DeliveryPaymentAuthorizationInjector).injectDeliveryPaymentAuthorizationFragment(this as DeliveryPaymentAuthorizationFragment)
}
