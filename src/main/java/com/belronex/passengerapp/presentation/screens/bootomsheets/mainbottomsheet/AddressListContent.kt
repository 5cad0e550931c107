/*
 * Composable that shows the pickup view model's address results through TextFieldComposables, with
 * the default padding below them.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belronex.unitedtaxis.R
import app.autocomplete.TextFieldComposables

@Composable
fun AddressListContent(fragment: PickupAddressFragment) {
    // NoOpAction is passed as the third argument, so that callback does nothing.
    TextFieldComposables(
        Modifier.padding(
            bottom = dimensionResource(
                R.dimen.padding_default
            )
        ),
        fragment.viewModel.pickupViewModel.addressResults,
        NoOpAction
    )
}
