/*
 * Bottom sheet for entering a custom cancellation reason from driver details. On creation, it
 * copies the reasonId from its navigation arguments into the view model that the base class
 * supplies.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cp.BaseCustomCancellationReasonBottomSheetFragment
import cp.CustomCancellationReasonArgs
import cp.DriverDetailsCustomCancellationReasonViewModel

class DriverDetailsCustomCancellationReasonBottomSheetFragment :
    BaseCustomCancellationReasonBottomSheetFragment<DriverDetailsCustomCancellationReasonViewModel>(
        DriverDetailsCustomCancellationReasonViewModel::class.java
    ) {

    private val args: CustomCancellationReasonArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to args here reads the fragment's arguments.
        viewModel.reasonId = args.reasonId
    }
}
