/*
 * Cancellation reason list sheet shown while waiting for confirmation. It is the base list sheet
 * driven by WaitingConfirmationCancellationReasonListViewModel, whose reasonKey is filled from the
 * navigation arguments in onCreate.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import waitingconfirmationreasons.BaseWaitingConfirmationListBottomSheetFragment
import waitingconfirmationreasons.WaitingConfirmationCancellationReasonListArgs
import waitingconfirmationreasons.WaitingConfirmationCancellationReasonListViewModel

class WaitingConfirmationCancellationReasonListBottomSheetFragment : BaseWaitingConfirmationListBottomSheetFragment<WaitingConfirmationCancellationReasonListViewModel>(
    WaitingConfirmationCancellationReasonListViewModel::class.java
) {

    private val navArgs by navArgs<WaitingConfirmationCancellationReasonListArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set only after super.onCreate returns, so code run inside the base onCreate still sees
        // the view model's previous reasonKey.
        viewModel().reasonKey = navArgs.reasonKey
    }

}
