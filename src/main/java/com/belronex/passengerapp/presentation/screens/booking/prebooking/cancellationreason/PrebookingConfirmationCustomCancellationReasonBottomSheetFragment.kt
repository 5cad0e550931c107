/*
 * Bottom sheet for a custom cancellation reason. On creation it passes the reason from its
 * navigation arguments to the view model, and the base fragment does the rest.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cancellation.BaseCustomCancellationReasonFragment
import cancellation.CustomCancellationReasonArgs
import cancellation.CustomCancellationReasonViewModel

class PrebookingConfirmationCustomCancellationReasonBottomSheetFragment :
    BaseCustomCancellationReasonFragment<CustomCancellationReasonViewModel>(CustomCancellationReasonViewModel::class.java) {

    private val navArgs by navArgs<CustomCancellationReasonArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reason is read again from the arguments each time the fragment is created.
        viewModel.reason = navArgs.reason
    }
}
