/*
 * Hosts the booking offer sheet, putting OfferScreen into a data-bound layout and forwarding
 * OfferViewModelImpl events to the shared booking view model, mostly as selectDefaultOffer calls.
 * Once the view exists it makes the sheet wrap its content, starts the offer loads on IO
 * coroutines and shows fareInfoEvent errors as Yes/No dialogs. A Google Pay result is passed on as
 * JSON, while a cancelled payment only clears the confirm button's loading flag.
 */
package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import binding.OfferFragmentBinding
import sheet.SheetState
import com.google.android.gms.wallet.PaymentData
import com.belronex.unitedtaxis.R
import dialog.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offer.BaseOfferFragment
import app.offerscreen.OfferErrorLambda
import app.offerscreen.OfferScreen
import app.offerscreen.OfferViewModelImpl
import app.offerscreen.fetchPrimaryData

class OfferFragment : BaseOfferFragment<OfferViewModelImpl>(OfferViewModelImpl::class.java) {

    // View models are shared with the hosting activity.
    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded; the binding root is what the fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState)
        DataBindingUtil.inflate<OfferFragmentBinding>(inflater, R.layout.fragment_offer, container, false).also { bb ->
            bb.lifecycleOwner = viewLifecycleOwner
            // These observers use viewLifecycleOwner, so they detach with the view and are added
            // again for each new view.
            with(viewModel) {
                navigateToBookingEvent.observe(viewLifecycleOwner, Observer {
                    // When the event has content, the default offer is selected first and booking
                    // state reset after.
                    it.getContentIfNotHandled()?.let {
                        bookingViewModel.selectDefaultOffer()
                        bookingViewModel.resetBookingState()
                    }
                })

                showSheetEvent.observe(viewLifecycleOwner, Observer {
                    it.getContentIfNotHandled()?.let {
                        bookingViewModel.selectDefaultOffer()
                    }
                })

                // The observer ignores values but keeps refreshEvent active while the view exists.
                refreshEvent.observe(viewLifecycleOwner, Observer {})

                bookingViewModel.fleetOptions.observe(viewLifecycleOwner, Observer {
                    it.getContentIfNotHandled()?.let { fleetOptionAction ->
                        viewModel.onFleetOptionsUpdateRequested(fleetOptionAction.addressFieldType)
                    }
                })
            }
            // Runs on every view creation, after the observers are attached and before the Compose
            // content is set.
            bookingViewModel.resetBookingState()
            bb.composeView.setContent {
                // OfferScreen's trailing callback selects the default offer whenever the screen
                // invokes it.
                OfferScreen(offerViewModel = viewModel) {
                    bookingViewModel.selectDefaultOffer()
                }
            }
        }.also {
            return it.root
        }
    }

    override fun getSizeMode(): SheetState = viewModel.sizeMode

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fareInfoEvent.observe(viewLifecycleOwner, Observer {
            // Null values are ignored; the dialog text comes from appError when present, else from
            // fixed duplicate-prebook strings, and in both cases Yes calls onConfirm and No calls
            // onDismissRequest.
            it?.let { error ->
                if (error.appError != null) {
                    ErrorDialog(
                        context = context,
                        titleText = error.appError.title,
                        messageText = error.appError.message,
                        primaryButtonTextRes = R.string.dialog_button_yes,
                        primaryAction = { error.onConfirm() },
                        secondaryButtonTextRes = R.string.dialog_button_no,
                        secondaryAction = { error.onDismissRequest() }
                    ).show()
                } else {
                    ErrorDialog(
                        context = context,
                        titleTextRes = R.string.duplicated_prebook_not_acknowledged_error_description_title,
                        messageTextRes = R.string.duplicated_prebook_not_acknowledged_error_description,
                        primaryButtonTextRes = R.string.dialog_button_yes,
                        primaryAction = error::onConfirm,
                        secondaryButtonTextRes = R.string.dialog_button_no,
                        secondaryAction = error::onDismissRequest,
                    ).show()
                }
            }
        })
        with(viewModel) {
            // getSizeMode reports this value afterwards.
            sizeMode = SheetState.WRAP
            // The four loads are separate IO jobs in viewModelScope with no ordering among them,
            // so they may finish in any order and outlive the view; only this primary data job has
            // a completion handler, run on success, failure or cancellation.
            viewModelScope.launch(Dispatchers.IO) {
                fetchPrimaryData()
            }.invokeOnCompletion(
                OfferErrorLambda(this)
            )
            viewModelScope.launch(Dispatchers.IO) {
                loadPromoEligibility()
            }
            viewModelScope.launch(Dispatchers.IO) {
                fetchPaymentMethod()
            }
            // Called on the current thread straight away, after the first three jobs are launched
            // but not necessarily after they finish.
            ensureInitialized()
            viewModelScope.launch(Dispatchers.IO) {
                loadPrebookEligibility()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Other request codes, and result codes besides OK and CANCELED, get only the base
        // handling.
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Without an intent, or when getFromIntent returns null, no payment is
                        // processed.
                        intent?.let {
                            val paymentData = PaymentData.getFromIntent(it)
                            paymentData?.let { data ->
                                viewModel.processPayment(data.toJson())
                            }
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        // postValue applies the copy asynchronously; a null state stays null.
                        with(viewModel.confirmButtonState) {
                            val currentValue = value
                            postValue(currentValue?.copy(isLoading = false))
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 555
    }
}
