/*
 * Hosts the booking's address search in Compose. It reads the field to focus from the arguments
 * and gives it to the view model only on a fresh creation. It sends the user to the no-coverage
 * error screen whenever the model reports an address outside coverage. The screen stacks the
 * address fields, an optional not-found line and the suggestion list.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.addresssearch.AddressFieldsContentLambda
import app.addresssearch.AddressSuggestionsContentLambda
import app.addresssearch.DefaultAddressViewModel
import app.addresssearch.HiltAddressForOfferFragment
import app.theme.AppTheme
import com.belronex.core.presentation.AddressFieldType
import com.belronex.unitedtaxis.R

/**
 * The booking's address search: the pickup, stop and destination fields over the suggestion
 * list. The field to fill comes in the "focusedField" argument (the destination without one).
 */
class AddressForOfferFragment : HiltAddressForOfferFragment<DefaultAddressViewModel>(DefaultAddressViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument, or one of another type, comes out of the safe cast as null.
        val focusedField = arguments?.getSerializable(FOCUSED_FIELD) as? AddressFieldType
        // Only on a fresh creation, so a recreated screen keeps the field the view model already
        // holds.
        if (savedInstanceState == null) viewModel.setFocusedField(focusedField ?: AddressFieldType.DESTINATION)
        // Each event is consumed once, so a value delivered again after the view is recreated
        // doesn't navigate a second time; the field is passed on under the same key for the error
        // screen.
        viewModel.noCoverageEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { field ->
                findNavController().navigate(R.id.address_no_coverage_error, bundleOf(FOCUSED_FIELD to field))
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // This is false until the model posts a value, so the not-found line starts
                    // hidden.
                    val notFound by viewModel.showNotFound.observeAsState(false)
                    Column {
                        AddressFieldsContentLambda(this@AddressForOfferFragment).invoke(currentComposer, 0)
                        if (notFound) Text(stringResource(R.string.addresses_screen_addressNotFound))
                        AddressSuggestionsContentLambda(this@AddressForOfferFragment).invoke(currentComposer, 0)
                    }
                }
            }
        }
    }

    companion object {
        const val FOCUSED_FIELD = "focusedField"
    }
}
