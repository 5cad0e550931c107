/*
 * Shows the out-of-coverage error for one address field: it reads the field from the navigation
 * arguments, picks that field's title, and lays out the title, field name, message and a button
 * that leaves the screen.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import app.addresssearch.AddressNoCoverageOnOfferErrorFragmentArgs
import app.addresssearch.DefaultAddressViewModel
import app.addresssearch.HiltAddressNoCoverageOnOfferErrorFragment
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.core.presentation.AddressFieldType
import com.belronex.unitedtaxis.R

/** The chosen address is outside the service's coverage: says so for its field, and goes back to change it. */
class AddressNoCoverageOnOfferErrorFragment :
    HiltAddressNoCoverageOnOfferErrorFragment<DefaultAddressViewModel>(DefaultAddressViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the screen is opened without arguments.
        val args = AddressNoCoverageOnOfferErrorFragmentArgs.fromBundle(requireArguments())
        // Only PICKUP gets the pickup title. Every other field gets the destination title, so a
        // DESTINATION argument and any other non-pickup value read the same.
        val field = if (args.focusedField == AddressFieldType.PICKUP) R.string.pickup_address_title else R.string.destination_address_title
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Column(modifier = Modifier.padding(AppDimens.contentPadding)) {
                        Text(stringResource(R.string.address_no_coverage_title))
                        Text(stringResource(field))
                        Text(stringResource(R.string.address_no_coverage_message))
                        // Popping the back stack returns to the screen that opened this one, where
                        // the address can be changed.
                        TextButton(onClick = { findNavController().popBackStack() }) {
                            Text(stringResource(R.string.address_no_coverage_button))
                        }
                    }
                }
            }
        }
    }
}
