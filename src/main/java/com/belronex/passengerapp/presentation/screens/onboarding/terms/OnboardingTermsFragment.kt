/*
 * Shows the onboarding terms step as a Compose screen in a dialog fragment, in the same way as the
 * payment step. inject casts the component to TermsInjector, so any other component throws. The
 * injected view model feeds TermsRoute and is told on every resume.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.onboarding.terms.TermsInjector
import app.onboarding.terms.TermsRoute
import app.onboarding.terms.TermsViewModel
import app.theme.AppTheme
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment

/** Onboarding's terms step: the terms and privacy links and Continue, which completes the step. */
class OnboardingTermsFragment : InjectedDialogFragment<TermsViewModel>(TermsViewModel::class.java) {

    override fun inject(component: Any) = (component as TermsInjector).inject(this)

    override fun hasTopBar() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base onCreateView is called only for its side effects; its returned view is ignored
        // and a ComposeView wrapped in AppTheme is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    TermsRoute(viewModel)
                }
            }
        }
    }

    /** Each showing of the step is recorded. */
    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }
}
