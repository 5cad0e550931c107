/*
 * Shows the onboarding payment-method step as a Compose screen in a dialog fragment. The component
 * passed to inject must implement OnboardingPaymentInjector, or the cast throws. The injected view
 * model then drives PaymentMethodsScreen and is asked on every resume to recheck and reload.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.onboarding.payment.OnboardingPaymentInjector
import app.onboarding.payment.OnboardingPaymentMethodViewModel
import app.onboarding.payment.PaymentMethodsScreen
import app.theme.AppTheme
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment

/** Onboarding's payment-method step: the account's cards and Add card; choosing one or Skip goes on to the terms. */
class OnboardingPaymentMethodFragment : InjectedDialogFragment<OnboardingPaymentMethodViewModel>(OnboardingPaymentMethodViewModel::class.java) {

    override fun inject(component: Any) = (component as OnboardingPaymentInjector).inject(this)

    override fun hasTopBar() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The base onCreateView runs for its own setup, but its view is discarded in favour of a
        // ComposeView themed by AppTheme.
        return ComposeView(requireContext()).apply { setContent { AppTheme { PaymentMethodsScreen(viewModel) } } }
    }

    /** Each showing checks the step and reloads the list (a card may have been added meanwhile). */
    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
        viewModel.updatePaymentMethodOptions()
    }
}
