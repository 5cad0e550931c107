/*
 * Shows a payment method list in Compose, backed by the wallet list view model. Credit card action
 * events from an activity-scoped view model trigger a retry on the list view model. Every resume
 * also triggers a retry, so the list is asked to reload whenever the fragment comes back to the
 * foreground.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import app.injection.InjectedProvider
import app.paymentmethods.BaseFragment
import app.paymentmethods.PaymentMethodsListScreen
import app.paymentmethods.WalletPaymentMethodListViewModel
import creditcard.CreditCardActionsViewModel

class UserPaymentMethodListFragment :
    BaseFragment<WalletPaymentMethodListViewModel>(WalletPaymentMethodListViewModel::class.java) {
    /**
     * Must be set before onCreateView first reads viewModel, since the lazy lookup reads this
     * factory at that point.
     */
    lateinit var creditCardActionsViewModelFactory: InjectedProvider<CreditCardActionsViewModel>

    /**
     * Lives in the activity's store, so its action events can come from work started elsewhere in
     * the same activity.
     */
    private val viewModel: CreditCardActionsViewModel by createViewModelLazy(
        CreditCardActionsViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { creditCardActionsViewModelFactory },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel.actions.observe(viewLifecycleOwner) {
            // Events that were already handled return null and cause no retry.
            it.getContentIfNotHandled() ?: return@observe

            currentViewModel().onRetry()
        }

        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PaymentMethodsListScreen(currentViewModel())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first display, not only after returning, so onRetry is called at least
        // once per visit, in addition to any calls driven by actions.
        currentViewModel().onRetry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentViewModel()
    }
}
