/*
 * Composable that draws two address buttons from the view model's event streams, plus two outlined
 * chips whose clicks go to function objects built around the pickup view model.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pickup.DeliveryChipSelectFunction
import app.pickup.PairingChipSelectFunction
import com.belronex.unitedtaxis.R
import app.autocomplete.TextFieldComposables.renderButton

/**
 * Renders the pickup and destination buttons driven by the view model's address events.
 */
@Composable
fun PickupSheetContent(fragment: PickupAddressFragment) {
    renderButton(fragment.viewModel.addressEvents)
    renderButton(fragment.viewModel.destinationEvents)
    // Each chip's onClick is a new function object that wraps pickupViewModel, and its label comes
    // from a string resource.
    OutlinedButton(onClick = PairingChipSelectFunction(fragment.viewModel.pickupViewModel)) { Text(stringResource(R.string.pair_pay_chip)) }
    OutlinedButton(onClick = DeliveryChipSelectFunction(fragment.viewModel.pickupViewModel)) { Text(stringResource(R.string.delivery_chip)) }
}
