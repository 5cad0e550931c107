/*
 * Holds the custom tip dialog's state as a StateFlow and fills in the currency code from
 * configuration once a background fetch finishes.
 */
package com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bt.CustomTipInputState
import ff.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CustomTipInputDialogViewModel(configurationRepository: ConfigurationRepository) : ViewModel() {

  /**
   * Until the fetch completes, currencyCode keeps the state's default value, and the flow is
   * public and mutable.
   */
  val state = MutableStateFlow(CustomTipInputState(String()))

  init {
    viewModelScope.launch(Dispatchers.IO) {
      val currencyCode = configurationRepository.getCurrencyCode()
      // Because update copies atomically, fields other than currencyCode that were changed
      // meanwhile are kept.
      state.update {
        it.copy(currencyCode = currencyCode)
      }
    }
  }
}
