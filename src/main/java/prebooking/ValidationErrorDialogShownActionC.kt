/*
 * Invocable action notifying the view model that the booking validation error dialog showed.
 */
package prebooking

class ValidationErrorDialogShownActionC(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onBookingValidationErrorDialogShown()
    }
}
