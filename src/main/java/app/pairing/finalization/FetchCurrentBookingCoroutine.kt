/*
 * Fetches the current booking and turns it into the driver card state and the driver details view
 * state. When there is no ride, or the fetch fails, it posts a retry event instead.
 */
package app.pairing.finalization

import actions.RetryAction
import androidx.lifecycle.viewModelScope
import bookings.CurrentBookingResult
import com.belronex.passengerapp.presentation.base.PropertyViewState
import com.belronex.unitedtaxis.R
import details.DriverDetailsViewState
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.getFormattedString
import resources.getString
import resources.styledPrefix
import util.buildString

internal suspend fun PairingFinalizationViewModelImpl.fetchCurrentBooking() {
    when (val result = bookingRepository.getCurrentBooking()) {
        is CurrentBookingResult.Ride -> {
            val booking = result.booking
            // postValue can be called from any thread, including the Dispatchers.IO launch in the
            // retry below.
            uiState.postValue(
                DriverCardState(
                    booking.driver?.photoUrl,
                    getString(R.string.pair_pay_offer_driver_card_paired_input),
                    booking.vehicle?.buildString(getApplication()).let { vehicleText ->
                        // The driver's number leads the text and is styled over its own length
                        val driverNumber = booking.driver?.number
                        // With no number, only the vehicle text is shown, which may be null. With
                        // both, they are joined through the format string. With the number alone,
                        // the whole number is styled; for example, "42" styles 2 characters.
                        when {
                            driverNumber == null -> vehicleText
                            vehicleText != null -> styledPrefix(driverNumber.length, getFormattedString(R.string.pairing_full_driver_info_format, driverNumber, vehicleText))
                            else -> styledPrefix(driverNumber.length, driverNumber)
                        }
                    }
                )
            )
            // Each property is visible only when its value is non-null and non-empty.
            toastLiveData.postValue(
                DriverDetailsViewState(
                    PropertyViewState(booking.vehicle?.color, !booking.vehicle?.color.isNullOrEmpty()),
                    PropertyViewState(booking.driver?.licenceNumber, !booking.driver?.licenceNumber.isNullOrEmpty()),
                    PropertyViewState(booking.vehicle?.plateNumber, !booking.vehicle?.plateNumber.isNullOrEmpty()),
                    PropertyViewState(booking.vehicle?.model, !booking.vehicle?.model.isNullOrEmpty())
                )
            )
        }
        is CurrentBookingResult.NoRide, is CurrentBookingResult.Failure -> {
            // The retry clears state first, then runs the refresh in viewModelScope on
            // Dispatchers.IO, so it is cancelled with the view model.
            navigateEvents.postValue(Event(RetryAction({
                clearState()
                viewModelScope.launch(Dispatchers.IO) { fetchCurrentBookingRefresh() }
            }, 1)))
        }
    }
}
