/*
 * Holds the payment picker's UI state and fills it with the account's payment methods.
 * loadPaymentMethods first sets Loading and waits for the interactor. It then stores Error on
 * failure, or Loaded with a filtered list on success, and state gives observers the same flow.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.lifecycle.ViewModel
import booking.Delegate
import booking.DelegateSource
import configuration.ConfigurationRepository
import interactor.PaymentMethodsInteractor
import interactor.PaymentMethodsInteractorImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import on.Result as Result2

class PaymentPickerDialogViewModel(
    paymentMethodsInteractor: PaymentMethodsInteractorImpl,
    bookingRepository: DelegateSource,
    private val configurationRepository: ConfigurationRepository
): ViewModel() {

    private val paymentMethodsInteractor: PaymentMethodsInteractor = paymentMethodsInteractor
    private val bookingRepository: Delegate = bookingRepository

    val _uiState = MutableStateFlow(PaymentPickerUiState())
    val state: StateFlow<PaymentPickerUiState> get() = _uiState

    /** Add card: the account's payment methods screen. */
    fun onManagePaymentMethodsClick() = bookingRepository.showPaymentMethods()

    internal suspend fun loadPaymentMethods(showAdyenPrompt: Boolean) {
        // Loading is published before the suspend call, so observers see it while the request
        // runs.
        _uiState.update { currentUiState ->
            currentUiState.copy(paymentMethodsState = PaymentMethodsState.Loading)
        }

        // On failure only the status changes, so any earlier paymentMethods list stays in the
        // state.
        when (val result = paymentMethodsInteractor.getPaymentMethods()) {
            is Result2.Failure -> _uiState.update { currentUiState ->
                currentUiState.copy(paymentMethodsState = PaymentMethodsState.Error)
            }
            is Result2.Success -> {
                // Example of the filter: with isPaymentMethodEnabled true and showAdyenPrompt
                // true, every method is kept. In every other case, such as enabled true with the
                // prompt false, or enabled false, a method is kept only if isPaymentMethodVisible
                // accepts it.
                val filteredList = result.value.paymentMethods.filter {

                    // The flag is read again for each method in the list.
                    val rules = configurationRepository.isPaymentMethodEnabled()

                    if (rules){
                        when (showAdyenPrompt) {
                            true -> true

                            else -> isPaymentMethodVisible(it)
                        }
                    } else {
                        isPaymentMethodVisible(it)
                    }

                }

                _uiState.update { currentUiState ->
                    currentUiState.copy( paymentMethodsState = PaymentMethodsState.Loaded, paymentMethods = filteredList
                    )
                }
            }
        }
    }
}
