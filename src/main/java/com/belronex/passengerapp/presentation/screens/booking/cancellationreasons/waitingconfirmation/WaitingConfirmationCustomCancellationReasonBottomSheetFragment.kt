/*
 * Sheet for typing a custom cancellation reason while waiting for confirmation. It plugs
 * WaitingConfirmationCustomCancellationReasonViewModel into the base custom sheet and passes it
 * the reasonKey argument.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import waitingconfirmationreasons.BaseWaitingConfirmationCustomBottomSheetFragment
import waitingconfirmationreasons.WaitingConfirmationCustomCancellationReasonArgs
import waitingconfirmationreasons.WaitingConfirmationCustomCancellationReasonViewModel

class WaitingConfirmationCustomCancellationReasonBottomSheetFragment : BaseWaitingConfirmationCustomBottomSheetFragment<WaitingConfirmationCustomCancellationReasonViewModel>(
    WaitingConfirmationCustomCancellationReasonViewModel::class.java
) {

    /**
     * Read on first use in onCreate; the navArgs delegate throws if the fragment was opened
     * without an arguments bundle.
     */
    private val navArgs by navArgs<WaitingConfirmationCustomCancellationReasonArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel().reasonKey = navArgs.reasonKey
    }

}
