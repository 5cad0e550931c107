/*
 * Shows a Compose item screen inside a data-binding layout and also receives Google Pay results
 * through onActivityResult. Any state emission, and the callback passed into the Compose content,
 * both trigger the main view model's driver-assigned and refresh calls. Payment results go to the
 * view model. Each payment event carrying content makes the fragment reload details. A refresh
 * timer runs only between onResume and onPause.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.gms.wallet.PaymentData
import com.belronex.unitedtaxis.R
import bindings.FragmentDriverDetailsBinding
import app.items.ui.DriverDetailsViewModel
import app.items.ui.ItemBaseFragment
import app.items.ui.ItemContent

class DriverDetailsFragment :
    ItemBaseFragment<DriverDetailsViewModel>(DriverDetailsViewModel::class.java) {
    override val isToolbarVisible: Boolean
        get() = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the payment request code is handled. Other codes, and any result other than OK or
        // cancelled, fall through after the super call with no effect.
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // A null intent, or no PaymentData in it, means loadPayment is not called at
                    // all.
                    val paymentData = data?.let { PaymentData.getFromIntent(it) }
                    paymentData?.let { viewModel.loadPayment(it.toJson()) }
                }
                Activity.RESULT_CANCELED -> {
                    viewModel.onPaymentCancelled()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentDriverDetailsBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_driver_details,
                container,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner

        // Fires on every state emission, regardless of its content.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            mainViewModel.onDriverAssigned()
            mainViewModel.onStateRefreshed()
        }

        binding.composeView.setContent {
            // The trailing lambda runs the same two main view model calls as the state observer.
            ItemContent(viewModel = viewModel) {
                mainViewModel.onDriverAssigned()
                mainViewModel.onStateRefreshed()
            }
        }

        // Events whose content is null are ignored, so details are reloaded only for events that
        // carry content.
        viewModel.paymentLiveData.observe(viewLifecycleOwner) { optionsEvent ->
            if (optionsEvent.getContent() != null) {
                viewModel.loadDetails()
            }
        }

        // Loading starts after the observers are attached, so the first emissions are not missed.
        viewModel.loadElnoVia()
        mainViewModel.onStateRefreshed()

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startRefreshTimer()
    }

    companion object {
        // Request code of the Google Pay payment data request
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 555
    }
}
