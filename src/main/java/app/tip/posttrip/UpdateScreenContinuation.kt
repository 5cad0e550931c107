/*
 * Rebuilds the screen state from the view model's current ride and emits it on the state flow. It
 * reads the ride's pickup location, passenger, pricing, payment, tip and pickup time, and formats
 * them with the view model's formatters. These values are copied over the current state together
 * with the loading flag given at construction. Fields the ride lacks fall back to empty strings,
 * null or an empty list.
 */
package app.tip.posttrip

import app.extensions.AppExtensions
import app.locations.FixedPickupLocation
import strings.StringResolver
import java.time.ZonedDateTime

class UpdateScreenContinuation(
    private val viewModel: TipPostTripViewModel,
    private val isLoading: Boolean
) {

    suspend operator fun invoke() {
        val pickupLocation = viewModel.ride?.pickupLocation

        // An empty string is used when there is no pickup location or the formatter returns null.
        val pickupAddress =
            if (pickupLocation == null) ""
            else viewModel.addressFormatter.format(pickupLocation, false) ?: ""

        // This snapshot is the base for the copy, so any field not set below keeps its current
        // value.
        val currentState = viewModel.stateFlow.value

        val newState = with(currentState) {
            // Tipping is allowed only when a total price exists, the pickup location is not a
            // FixedPickupLocation, the ride's tip amount is exactly 0.0 and allowZeroTip is true;
            // a null tip amount makes it false.
            copy(
                isLoading = isLoading,
                driverName = viewModel.ride?.passenger?.name ?: "",
                driverImageUrl = viewModel.ride?.passenger?.imageUrl,
                paymentDetailList = AppExtensions.buildPaymentOptions(
                        viewModel.ride?.pricing,
                        viewModel,
                        viewModel.discountFormatter,
                        viewModel.currency,
                        false
                    ),
                tipsList = viewModel.tipsList,
                cardName = pickupAddress,
                paymentLabel = viewModel.ride?.payment?.label,
                bankStatementText = viewModel.ride?.reference ?: "",
                dispatchId = viewModel.ride?.dispatchId ?: "",
                tipType = viewModel.ride?.tip?.amount?.type,
                cardIcon = StringResolver.iconFor(pickupLocation),
                isTipAllowed = viewModel.ride?.pricing?.totalPrice != null &&
                        viewModel.ride?.pickupLocation !is FixedPickupLocation &&
                        viewModel.ride?.tip?.amount?.amountAsType == 0.0 &&
                        viewModel.allowZeroTip,
                bridaTor = viewModel.ride?.pricing?.let {
                    viewModel.bridaTorUseCase.execute(currentPricing = it)
                } ?: emptyList(),
                dispatchDate = viewModel.ride?.pickupTime?.let {
                    // Without a pickup time, the current time is formatted instead.
                    viewModel.dateFormatter.format(it)
                } ?: viewModel.dateFormatter.format(ZonedDateTime.now())
            )
        }

        // The whole rebuilt state replaces the flow's value in one emission.
        viewModel.stateFlow.emit(newState)
    }
}
