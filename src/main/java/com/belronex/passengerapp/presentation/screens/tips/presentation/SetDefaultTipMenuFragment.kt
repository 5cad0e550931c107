/*
 * Builds the default tip menu screen. Before composing, it posts a TipScreenEvent carrying a title
 * and a back-arrow navigation icon to the view model's tipListHolder and selects a tab. It then
 * returns a ComposeView that draws TipScreen. onRetry is called on every resume.
 */
package com.belronex.passengerapp.presentation.screens.tips.presentation

import a1.o_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.tips.compose.TipScreen
import app.tips.settip.RequestDismissReference
import app.tips.settip.SetDefaultTipMenuViewModel
import com.belronex.unitedtaxis.R
import toolbar.NavigationIcon
import app.core.resolve
import search.TipScreenEvent
import bridator.BaseDefaultTipMenuFragment

class SetDefaultTipMenuFragment :
    BaseDefaultTipMenuFragment<SetDefaultTipMenuViewModel>(SetDefaultTipMenuViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // postValue delivers on the main thread later rather than at once, so observers may
        // receive the event after composition begins, and if posts pile up, only the latest is
        // seen.
        viewModel.tipListHolder.postValue(
            TipScreenEvent(
                title = o_2.W0(viewModel.resolve(R.string.tips_screen_title)),
                navigationIcon = NavigationIcon(
                    resId = R.drawable.ic_arrow_left,
                    onClick = RequestDismissReference(viewModel)
                )
            )
        )

        // The tab is set on every view creation, so coming back to this fragment resets the
        // selection to 2.
        viewModel.selectTab(2)

        return ComposeView(requireContext()).apply {
            setContent {
                TipScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onRetry runs on the first resume as well, right after the view is created, and again on
        // every later resume.
        viewModel.onRetry()
    }
}
