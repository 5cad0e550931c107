/*
 * Turns a billing flag into the cancel button state and packs the whole confirmation flow into the
 * button's action. On press, the action reads the booking, formats any fee and posts a dialog
 * event through the view model's finishEvents.
 */
package prebooking

import search.ApplyButtonState
import com.belronex.unitedtaxis.R
import dialog.DialogData
import events.Event
import strings.StringResolver

/**
 * Builds the cancel button state. Pressing the button tracks the request and asks for
 * confirmation, naming the cancellation fee when the booking has one.
 */

class CancelDialogMapper(
    private val viewModel: EditPrebookingViewModel,
) : Function1<Boolean, ApplyButtonState> {
    override fun invoke(billingEnabled: Boolean): ApplyButtonState {
        val text = StringResolver.getString(viewModel, R.string.preBookConfirmation_screen_button_cancel)
        // The lambda runs only on press, so the fee is read from the booking at that moment. If
        // booking, pricing or cancellationFees is null, the plain cancel text replaces the fee
        // text.
        val action = {
            viewModel.trackCancellationRequested()
            val finishEvent = viewModel.booking
                ?.pricing
                ?.cancellationFees
                ?.let { viewModel.pricingFormatter.format(it.toDouble(), viewModel.selectedVehicleName) }
                ?.let { StringResolver.getFormattedString(viewModel, R.string.cancel_fees_cancel_popup, it) }
                ?: StringResolver.getString(viewModel, R.string.preBookConfirmation_dialog_text_cancel)
            val eventData = DialogData(
                title = StringResolver.getString(viewModel, R.string.preBookConfirmation_dialog_title_cancel),
                description = finishEvent,
                positive = CancelBookingAction(viewModel),
                negative = { viewModel.trackCancelDialogView() }
            )
            viewModel.finishEvents.postValue(Event(eventData))
        }
        // Visibility follows billingEnabled directly, and enabled is fixed to false.
        return ApplyButtonState(
            text = text,
            action = action,
            isVisible = billingEnabled,
            isEnabled = false
        )
    }
}
