/*
 * Function object reporting to the view model that its validation error dialog appeared.
 */
package prebooking

class ValidationErrorDialogShownActionA(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onBookingValidationErrorDialogShown()
    }
}
