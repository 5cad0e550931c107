/*
 * Reads the pricing that HistoryActivity bundled with FeesTooltipArguments from the nav args and
 * hands it to the view model once the view exists.
 */
package com.belronex.passengerapp.presentation.history.presentation.components

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import feestooltip.BaseViewModelFragment
import feestooltip.FeesTooltipArguments
import feestooltip.FeesTooltipViewModel

class FeesTooltipBottomSheetFragment :
    BaseViewModelFragment<FeesTooltipViewModel>(FeesTooltipViewModel::class.java) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: FeesTooltipArguments by navArgs()

        viewModel.showFees(args.pricing)
    }
}
