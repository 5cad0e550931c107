/*
 * Suspending callable that delegates straight to the view model's confirmPayment.
 */
package app.paymentauth.coroutines

class HandleBookingStatusAction(
    private val outer: PaymentAuthorizationViewModel
) {

    suspend operator fun invoke() =
        outer.confirmPayment()

}
