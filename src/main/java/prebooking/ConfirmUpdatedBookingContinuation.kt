/*
 * Confirms the updated booking on the view model, passing no passenger update.
 */
package prebooking

class ConfirmUpdatedBookingContinuation(
    private val viewModel: PrebookingPaymentAuthorizationViewModel
) {
    suspend fun run() {
        viewModel.confirmUpdatedBooking(passengerUpdate = null)
    }
}
