/*
 * Validates the delivery form before anything is sent. Pickup, destination and notes are read from
 * their field states, and each state is written back with its error set or cleared.
 * prepareAndSendRequest then runs on the IO dispatcher in the view model's scope, so it does not
 * run on the calling thread.
 */
package app.delivery

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import errors.GenericDeliveryError
import errors.ScheduledDeliveryError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.resolve

class CreateDeliveryRequestRef(
    private val receiver: DeliveryOrderViewModelImpl
) : Function0<Unit> {
    override fun invoke() {
        val isScheduled: Boolean = receiver.scheduledTime != null
        // The error kind given to trackAsync depends only on whether a scheduled time is set.
        receiver.trackAsync(receiver.errorHandler, if (isScheduled) ScheduledDeliveryError else GenericDeliveryError)
        // Every empty field gets an inline error; the request is only sent when none is left
        val pickupError: String? = if (receiver.pickupForm.value.text.isNullOrEmpty()) receiver.resolve(R.string.delivery_form_inline_error_message) else null
        val destinationError: String? = if (receiver.destinationForm.value.text.isNullOrEmpty()) receiver.resolve(R.string.delivery_form_inline_error_message) else null
        val notesError: String? = if (receiver.notes.value.text.isNullOrEmpty()) receiver.resolve(R.string.delivery_form_inline_error_message) else null
        // Writing every field back through copy also clears an error left from an earlier attempt
        // once that field has text.
        receiver.pickupForm.value = receiver.pickupForm.value.copy(error = pickupError)
        receiver.destinationForm.value = receiver.destinationForm.value.copy(error = destinationError)
        receiver.notes.value = receiver.notes.value.copy(error = notesError)
        if (pickupError == null && destinationError == null && notesError == null) {
            receiver.viewModelScope.launch(Dispatchers.IO) {
                receiver.prepareAndSendRequest()
            }
        }
    }

}
