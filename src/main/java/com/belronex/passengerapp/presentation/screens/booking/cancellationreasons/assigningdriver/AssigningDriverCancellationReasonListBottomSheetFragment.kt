/*
 * Bottom sheet listing cancellation reasons while a driver is being assigned. It reuses the base
 * list sheet with AssigningDriverCancellationReasonListViewModel and, on creation, copies the
 * reasonKey navigation argument into that view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import assigningdriverreasons.AssigningDriverCancellationReasonListArgs
import assigningdriverreasons.AssigningDriverCancellationReasonListViewModel
import assigningdriverreasons.BaseCancellationReasonListBottomSheetFragment

class AssigningDriverCancellationReasonListBottomSheetFragment : BaseCancellationReasonListBottomSheetFragment<AssigningDriverCancellationReasonListViewModel>(
    AssigningDriverCancellationReasonListViewModel::class.java
) {

    /**
     * Parsed lazily from the fragment's arguments the first time it is read in onCreate.
     */
    private val navArgs by navArgs<AssigningDriverCancellationReasonListArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel().reasonKey = navArgs.reasonKey
    }

}
