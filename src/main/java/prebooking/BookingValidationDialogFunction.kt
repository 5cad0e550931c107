package prebooking

/**
 * Reports that the booking validation error dialog was shown.
 */

class BookingValidationDialogFunction(
    private val viewModel: EditPrebookingViewModel,
) : Function0<Unit> {
    /**
     * Invoked when the booking validation error dialog is shown, so the view model records it.
     */
    override fun invoke() {
        viewModel.onBookingValidationErrorDialogShown()
    }
}
