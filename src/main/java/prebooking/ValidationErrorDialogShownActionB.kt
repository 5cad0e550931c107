/*
 * Function object telling the view model a booking validation error dialog appeared.
 */
package prebooking

class ValidationErrorDialogShownActionB(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onBookingValidationErrorDialogShown()
    }
}
