/*
 * Finishes a save by running the booking mapper and turning its outcome into UI effects. Each
 * error outcome hides the call-to-action through the shared ctaState, records a failed save and
 * posts a one-shot dialog Event on navigateEvents. A confirmation records success and continues
 * via onDestinationSelected. Dialog callbacks hold the view model, so later button presses route
 * back into it.
 */
package prebooking

import dialog.BookingValidationErrorDialog
import dialog.DateValidationDialog
import dialog.DispatchErrorDialog
import dialog.DuplicateBookingDialog
import dialog.ErrorDialog
import dialog.NoDialog
import dialog.PickupTimeTooFarDialog
import dialog.PickupTimeTooSoonDialog
import dialog.PreAuthAmountTooLargeDialog
import errorhandling.DialogFactory
import events.Event
import app.booking.outcome.BookingOutcome

class RequestSaveContinuation(
    private val viewModel: EditPrebookingViewModel,
) {
    suspend fun invoke() {
        val outcome = viewModel.bookingMapper.execute()

        // Hides the call-to-action button once the save has finished.
        fun clearCta() {
            // postValue lets this run off the main thread. If ctaState holds no value yet, the
            // safe call yields null and null is posted.
            viewModel.ctaState.postValue(
                viewModel.ctaState.value?.copy(
                    isVisible = false,
                )
            )
        }

        // Branch order differs: most hide the CTA, track, then post. Pickup-time errors post
        // before tracking, and the fallback tracks before posting and hides the CTA last.
        when (outcome) {
            is BookingOutcome.BookingConfirmed -> {
                clearCta()
                viewModel.trackSaveSucceeded()
                // The CTA is hidden and success is tracked before this call, so both are in place
                // when onDestinationSelected runs.
                viewModel.onDestinationSelected()
            }
            is BookingOutcome.BookingCountValidationError -> {
                clearCta()
                viewModel.trackSaveFailed()
                // The factory gets two builders: one for the specific validation dialog, whose
                // callback reports the dialog as shown, and one wrapping its argument in an
                // ErrorDialog with CountValidationErrorAction.
                viewModel.navigateEvents.postValue(
                    Event(
                        DialogFactory.mapErrorToDialog(
                            outcome.error,
                            { BookingValidationErrorDialog(BookingValidationDialogFunction(viewModel)) },
                            { ErrorDialog(it, CountValidationErrorAction(viewModel)) }
                        )
                    )
                )
            }
            is BookingOutcome.BookingDateValidationError -> {
                clearCta()
                viewModel.trackSaveFailed()
                // Unlike the count case, dispatchError receives callbacks that post the event
                // themselves rather than builders that return a dialog.
                DialogFactory.dispatchError(
                    outcome.error,
                    {
                        viewModel.navigateEvents.postValue(
                            Event(DateValidationDialog(DateValidationDialogAction(viewModel)))
                        )
                    },
                    {
                        viewModel.navigateEvents.postValue(
                            Event(ErrorDialog(it, DateValidationErrorAction(viewModel)))
                        )
                    }
                )
            }
            is BookingOutcome.BookingDispatchError -> {
                clearCta()
                viewModel.trackSaveFailed()
                viewModel.navigateEvents.postValue(
                    Event(
                        DialogFactory.mapErrorToDialog(
                            outcome.error,
                            { DispatchErrorDialog(DispatchErrorDialogAction(viewModel)) },
                            { ErrorDialog(it, DispatchErrorAction(viewModel)) }
                        )
                    )
                )
            }
            is BookingOutcome.BookingPaymentRequiresActionError -> {
                // Neither the CTA nor tracking is touched here, and payment handling is left to
                // the view model. A null booking makes this outcome a no-op.
                val booking = outcome.booking
                if (booking != null) {
                    viewModel.handlePaymentRequiresAction(booking)
                }
            }
            is BookingOutcome.PickupTimeUpdateTooSoonError -> {
                clearCta()
                DialogFactory.dispatchError(
                    outcome.error,
                    { viewModel.navigateEvents.postValue(Event(PickupTimeTooSoonDialog)) },
                    { viewModel.navigateEvents.postValue(Event(ErrorDialog(it))) }
                )
                viewModel.trackSaveFailed()
            }
            is BookingOutcome.PickupTimeUpdateTooFarIntoTheFutureError -> {
                clearCta()
                // mapToDialog takes a single builder, so the fixed PickupTimeTooFarDialog is the
                // only specific dialog offered.
                viewModel.navigateEvents.postValue(
                    Event(
                        DialogFactory.mapToDialog(outcome.error) { PickupTimeTooFarDialog }
                    )
                )
                viewModel.trackSaveFailed()
            }
            is BookingOutcome.PreAuthAmountTooLargeError -> {
                clearCta()
                viewModel.trackSaveFailed()
                viewModel.navigateEvents.postValue(
                    Event(
                        DialogFactory.mapToDialog(outcome.error) { PreAuthAmountTooLargeDialog }
                    )
                )
            }
            is BookingOutcome.DuplicateBookingError -> {
                clearCta()
                viewModel.trackSaveFailed()
                viewModel.navigateEvents.postValue(
                    Event(
                        DialogFactory.mapToDialog(outcome.error) { DuplicateBookingDialog }
                    )
                )
            }
            else -> {
                viewModel.trackSaveFailed()
                // Any other outcome posts NoDialog with a null argument, so observers still
                // receive an event.
                viewModel.navigateEvents.postValue(Event(NoDialog(null)))
                clearCta()
            }
        }
    }
}
