/*
 * Bottom sheet that lists cancellation reasons. On creation it copies the reasons from its
 * navigation arguments into the shared list view model, and the base fragment does the rest.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cancellation.BaseCancellationReasonListFragment
import cancellation.CancellationReasonListArgs
import cancellation.CancellationReasonListViewModel

class PrebookingConfirmationCancellationReasonListBottomSheetFragment :
    BaseCancellationReasonListFragment<CancellationReasonListViewModel>(CancellationReasonListViewModel::class.java) {

    private val navArgs by navArgs<CancellationReasonListArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reasons are read again from the arguments each time the fragment is created.
        viewModel.cancellationReasons = navArgs.cancellationReasons
    }
}
