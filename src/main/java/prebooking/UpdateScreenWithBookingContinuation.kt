/*
 * Shows a loaded booking on the payment authorization screen. A single uiState update marks both
 * the screen and the bottom sheet as SUCCESS, builds the booking details model from the booking
 * and view model providers, and records the booking's payment method.
 */
package prebooking

import cr.createBookingDetailsModel
import fe.Ride
import kotlinx.coroutines.flow.update

class UpdateScreenWithBookingContinuation(private val outerViewModel: PrebookingPaymentAuthorizationViewModel, private val booking: Ride) {

    suspend fun run(){
        // update runs the lambda again if another writer changes the state in the meantime, so
        // createBookingDetailsModel can run more than once. copy keeps every field not set here.
        outerViewModel.uiState.update { currentState ->
            currentState.copy(
                    screenLoadingState = LoadingState.SUCCESS,
                    bottomSheetLoadingState = LoadingState.SUCCESS,
                    bookingDetailsModel = createBookingDetailsModel(app = outerViewModel.getApplication(),
                            booking = booking,
                            stringProvider = outerViewModel.stringProvider,
                            resourceProvider = outerViewModel.resourceProvider,
                            paymentMethodRepository = outerViewModel.paymentMethodRepository,
                            currency = outerViewModel.configurationRepository.getCurrency()
                    ),
                    bookingPaymentMethod = booking.paymentMethod
            )
        }
    }

}
