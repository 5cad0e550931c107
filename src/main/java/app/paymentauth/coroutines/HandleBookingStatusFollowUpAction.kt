/*
 * Suspending callable that delegates straight to the view model's confirmBooking.
 */
package app.paymentauth.coroutines

class HandleBookingStatusFollowUpAction(
    private val outer: PaymentAuthorizationViewModel
) {

    suspend operator fun invoke() =
        outer.confirmBooking()

}
