/*
 * Submits a tip payment for the view model's current ride and reflects the outcome in the view
 * model's state flow. When invoked, it waits briefly and reads the ride, tip type and tip amount
 * from TipPostTripViewModel. It then builds a TipPaymentRequest and runs it through the view
 * model's tip payment use case. Every state update is made on the main dispatcher.
 */
package app.tip.posttrip

import app.monetary.AmountType
import on.Result as Result2
import app.tippayment.TipPaymentRequest
import app.tips.Tip
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ProcessTipPaymentContinuation(
    private val viewModel: TipPostTripViewModel
) {

    suspend operator fun invoke() {

        // Fixed 500 ms pause before any ride data is read.
        delay(500L)

        // Returns with no state change if the ride, its id or its pickup location is null.
        val ride = viewModel.ride ?: return
        val rideId = ride.id ?: return
        val pickUpLocation = ride.pickupLocation ?: return

        // For AMOUNT the value comes from the selected tip option, and is null if none is
        // selected; any other tip type uses viewModel.tipAmount.
        val tipAmount = when {
            viewModel.tipType == AmountType.AMOUNT -> {
                viewModel.selectedTipOption?.amount
            }
            else -> viewModel.tipAmount
        }

        val tipRequest = TipPaymentRequest(
            rideId = rideId,
            tip = Tip(
                DomainMonetaryAmount(
                    viewModel.tipType,
                    tipAmount
                )
            ),
            pickUpLocation = pickUpLocation
        )

        when (val result = viewModel.tipPaymentUseCase.execute(tipRequest)) {
            is Result2.Success -> {
                // A success with a null value keeps the capturing flag on, while a non-null value
                // switches the screen to the thank-you state.
                if (result.value == null) {
                    withContext(Dispatchers.Main) {
                        viewModel.stateFlow.update { s ->
                            s.copy(isLoadingCapturingTip = true)
                        }
                    }
                } else {
                    // Tip payment was a success
                    withContext(Dispatchers.Main) {
                        viewModel.stateFlow.update { s ->
                            s.copy(tipState = TipState.THANK_YOU)
                        }
                    }
                }
            }
            is Result2.Failure -> {
                // The error goes to onPaymentError before the capturing flag is cleared.
                viewModel.onPaymentError(result.error)
                withContext(Dispatchers.Main) {
                    viewModel.stateFlow.update { s ->
                        s.copy(isLoadingCapturingTip = false)
                    }
                }
            }
        }
    }
}
