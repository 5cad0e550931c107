/*
 * Dismiss callback for the payment picker that clears the view model's processing flag.
 */
package prebooking

class DismissSheetAction(private val viewModel: PrebookingPaymentAuthorizationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setProcessing(false)
    }
}
