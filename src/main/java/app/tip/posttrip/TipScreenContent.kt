/*
 * Chooses the dialog body from the current tipState: CONFIRM_TIP shows the confirmation dialog,
 * ERROR shows the error view, and every other state renders nothing. Confirming first marks the
 * state as capturing. It then checks the tip through processTipAmountUseCase on the IO dispatcher
 * and, if the check passes, charges it through processTipPaymentUseCase. Each result is written
 * back into uiState with update, which recomposes this function through the observed State. Cancel
 * returns to SELECT_TIP.
 */
package app.tip.posttrip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavGraph
import norvatix.TipDialogContent
import norvatix.TipErrorContent

// Helper composable that wraps the dynamic content logic
@Composable
internal fun TipScreenContent(
    state: State<TipScreenState>,
    viewModel: TipViewModel,
) {

    when (state.value.tipState) {
        TipState.CONFIRM_TIP -> {
            TipDialogContent(
                tipAmount = state.value.currentTipAmount, carName = state.value.driverName,
                paymentCardName = state.value.cardName, dispatchId = state.value.dispatchId,
                rideDate = state.value.date, isLoading = state.value.isLoadingCapturingTip,
                onClick = {
                    viewModel.uiState.update { it.copy(isLoadingCapturingTip = true) }
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // A missing ride, billing or user detail gives null fields, and a missing
                        // price or selected tip falls back to 0.0 for cost and tipPercent.
                        val validationResponse = viewModel.processTipAmountUseCase.invoke(
                            CalculateTipDetails(
                                description = viewModel.ride?.billing?.description,
                                businessId = viewModel.serviceManager.getBusinessId(),
                                email = viewModel.preferencesHelper.getUserDetails()?.properties?.emailAddress,
                                cost = viewModel.ride?.pricing?.totalPrice?.toDouble() ?: 0.0,
                                cardInfo = viewModel.cardInfoHolder.value,
                                tipAmount = viewModel.tipAmount,
                                tipType = viewModel.tipType,
                                tipPercent = viewModel.selectedTip?.amount ?: 0.0
                            )
                        )
                        if (validationResponse.success == true) {
                            // Success without tip details, or a payment that is not taken, ends in
                            // the ERROR state.
                            validationResponse.tipDetails?.let {
                                // Only a result of type outcome.Result.SignedOut sets paid, and
                                // any other result leads to ERROR.
                                val paid = viewModel.processTipPaymentUseCase.invoke(it) is outcome.Result.SignedOut
                            viewModel.uiState.update {
                                    tipScreenState -> tipScreenState.copy(
                                        tipState = if (paid) TipState.SHOW_SUCCESS else TipState.ERROR
                                    )
                            }
                            } ?: viewModel.uiState.update {
                            tipScreenState -> tipScreenState.copy(
                                tipState = TipState.ERROR
                            )
                            }
                        } else {
                            // The error snackbar appears only when the success flag is false or
                            // null, not on the other ERROR paths.
                            viewModel.snackbarHandler.showErrorSnackBar()
                            viewModel.uiState.update { tipScreenState -> tipScreenState.copy(
                                tipState = TipState.ERROR
                            ) }
                        }
                        // Runs after every branch, so the capturing flag is cleared whether the
                        // outcome was SHOW_SUCCESS or ERROR.
                        viewModel.uiState.update { it.copy(isLoadingCapturingTip = false) }
                    }
                },
                onCancel = {
                    viewModel.uiState.update { state -> state.copy(tipState = TipState.SELECT_TIP) }
                }
            )
        }

        // Retry navigates to NavGraph.HOME instead of returning to the dialog, and close calls
        // onDismissClick.
        TipState.ERROR -> {
            TipErrorContent(driverName = state.value.driverName, onRetryClick = {
                viewModel.navigator.navigate(NavGraph.HOME, null)
            },
                onCloseClick = { viewModel.onDismissClick() } )
        }

        // The remaining states show nothing here
        else -> {}
    }
}
