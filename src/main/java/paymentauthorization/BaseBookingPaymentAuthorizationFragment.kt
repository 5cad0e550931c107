/*
 * Links the booking's payment authorisation screen to its injector. The shared injected base calls
 * inject with the component, which is cast to BookingPaymentAuthorizationInjector and handed this
 * fragment.
 */
package paymentauthorization

import app.paymentauth.coroutines.PaymentAuthorizationViewModel
import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment

/** Injects a BookingPaymentAuthorizationFragment. */
interface BookingPaymentAuthorizationInjector {
    fun injectBookingPaymentAuthorizationFragment(fragment: BookingPaymentAuthorizationFragment)
}

/** Hilt base of the booking's payment authorisation dialog, injected through [BookingPaymentAuthorizationInjector] when attached. */
abstract class BaseBookingPaymentAuthorizationFragment<T : PaymentAuthorizationViewModel>(viewModelClass: Class<T>) :
    InjectedPaymentAuthorizationFragment<T>(viewModelClass) {
    /**
     * Both casts throw ClassCastException if the component lacks this injector or if a class other
     * than BookingPaymentAuthorizationFragment extends this base.
     */
    override fun inject(component: Any) =
        (component as BookingPaymentAuthorizationInjector).injectBookingPaymentAuthorizationFragment(this as BookingPaymentAuthorizationFragment)
}
