/*
 * Shows a bottom sheet with a Compose payment method list whose view models live in the activity's
 * store. A booking view model, built by an injected factory, emits credit card action events. Each
 * unhandled event makes the list view model retry. That observer is registered before the base
 * onCreateView runs.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import app.injection.InjectedProvider
import app.paymentmethods.BaseBottomSheetFragment
import app.paymentmethods.BookingPaymentMethodListViewModel
import app.paymentmethods.CardPaymentMethodListViewModel
import app.paymentmethods.PaymentMethodsListScreen

class OfferPaymentMethodListBottomSheetFragment :
    BaseBottomSheetFragment<CardPaymentMethodListViewModel>(CardPaymentMethodListViewModel::class.java) {
    /**
     * Must be assigned before onCreateView first reads viewModel, because the lazy lookup reads
     * this factory then and an unset lateinit throws.
     */
    lateinit var creditCardActionsViewModelFactory: InjectedProvider<BookingPaymentMethodListViewModel>

    /**
     * Scoped to the activity's store, so anything else asking the activity for this view model
     * type gets the same instance, and it outlives this sheet.
     */
    private val viewModel: BookingPaymentMethodListViewModel by createViewModelLazy(
        BookingPaymentMethodListViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { creditCardActionsViewModelFactory },
    )

    // View models are shared with the hosting activity
    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel.actions.observe(viewLifecycleOwner) {
            // A null here means the event was already consumed, so no retry happens.
            it.getContentIfNotHandled() ?: return@observe

            // Refresh once an unhandled credit card action result arrives
            currentViewModel().onRetry()
        }

        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                PaymentMethodsListScreen(currentViewModel())
            }
        }
    }
}
