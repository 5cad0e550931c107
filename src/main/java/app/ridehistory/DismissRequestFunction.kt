/*
 * Function object forwarding each call to the ride history view model's requestDismiss.
 */
package app.ridehistory

class DismissRequestFunction (
    private val receiver: RideHistoryViewModel
) : () -> Unit{

    override fun invoke() {
        receiver.requestDismiss()
    }
}
