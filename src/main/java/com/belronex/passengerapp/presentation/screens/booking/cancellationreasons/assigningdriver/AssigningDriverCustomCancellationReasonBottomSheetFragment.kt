/*
 * Bottom sheet for entering a custom cancellation reason while a driver is being assigned. It runs
 * the base custom-reason sheet with its own view model and hands it the reasonKey navigation
 * argument once the fragment is created.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import assigningdriverreasons.AssigningDriverCustomCancellationReasonArgs
import assigningdriverreasons.AssigningDriverCustomCancellationReasonViewModel
import assigningdriverreasons.BaseCustomCancellationReasonBottomSheetFragment

class AssigningDriverCustomCancellationReasonBottomSheetFragment : BaseCustomCancellationReasonBottomSheetFragment<AssigningDriverCustomCancellationReasonViewModel>(
    AssigningDriverCustomCancellationReasonViewModel::class.java
) {

    private val navArgs by navArgs<AssigningDriverCustomCancellationReasonArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so code the base runs inside onCreate does not yet see this
        // key.
        viewModel().reasonKey = navArgs.reasonKey
    }

}
