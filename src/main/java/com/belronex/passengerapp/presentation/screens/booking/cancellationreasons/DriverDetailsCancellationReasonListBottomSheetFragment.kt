/*
 * Bottom sheet listing cancellation reasons from the driver details screen. Once the fragment is
 * created, it passes the reasonId from its navigation arguments to the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cp.BaseCancellationReasonListBottomSheetFragment
import cp.CancellationReasonArgs
import cp.DriverDetailsCancellationReasonListViewModel

class DriverDetailsCancellationReasonListBottomSheetFragment :
    BaseCancellationReasonListBottomSheetFragment<DriverDetailsCancellationReasonListViewModel>(
        DriverDetailsCancellationReasonListViewModel::class.java
    ) {

    private val args: CancellationReasonArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are first read here, after super.onCreate has run.
        viewModel.reasonId = args.reasonId
    }
}
