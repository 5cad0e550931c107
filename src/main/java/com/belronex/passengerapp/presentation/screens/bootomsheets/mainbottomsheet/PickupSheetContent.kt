package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import androidx.compose.runtime.Composable
import app.autocomplete.TextFieldComposables.renderButton

/**
 * Renders a button driven by the view model's address events.
 */
@Composable
fun PickupSheetContent(fragment: PickupAddressFragment) {
    renderButton(fragment.viewModel.addressEvents)
}
