/*
 * Suspending callable that delegates straight to the view model's awaitStatusThenNotify.
 */
package app.paymentauth.coroutines

class HandleBookingStatusRetryAction(
    private val outer: PaymentAuthorizationViewModel
) {

    suspend operator fun invoke() =
        outer.awaitStatusThenNotify()

}
