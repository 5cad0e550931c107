/*
 * Hosts the post-trip tip screen: it inflates a data-bound layout whose compose view draws
 * TipPostTripScreen from the fragment's view model. It then starts a background load of tip data
 * for the booking id taken from the fragment arguments. The Google Pay result comes back through
 * onActivityResult, either as payment JSON handed to the view model or, on cancel, by clearing the
 * loading flag. Pausing the fragment is forwarded to the view model.
 */
package com.belronex.passengerapp.presentation.screens.tipPostTrip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.tip.posttrip.TipBaseFragment
import app.tip.posttrip.TipPostTripFragmentArgs
import app.tip.posttrip.TipPostTripScreen
import app.tip.posttrip.TipPostTripViewModel
import app.tip.posttrip.loadTipData
import app.tip.posttrip.requestGooglePayPayment
import com.google.android.gms.wallet.PaymentData
import com.belronex.unitedtaxis.R
import bindings.FragmentTipPostTripBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TipPostTripFragment : TipBaseFragment<TipPostTripViewModel>(TipPostTripViewModel::class.java) {

    override fun usesCustomBehavior(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base call is discarded, and the data-bound root is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = DataBindingUtil.inflate<FragmentTipPostTripBinding>(
            inflater, R.layout.fragment_tip_post_trip, container, false
        )

        // Tying the binding to the view lifecycle, not the fragment's, stops bound updates once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Missing arguments fail fast with IllegalStateException, so a load never starts without a
        // booking id.
        val bookingId = TipPostTripFragmentArgs.fromBundle(
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        ).bookingId

        // The flag is set synchronously, so the first composition already sees loading before the
        // IO coroutine runs.
        viewModel.setLoading(true)
        // A new load starts each time the view is created, and it is cancelled only when the view
        // model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadTipData(bookingId)
        }

        binding.composeView.setContent {
            TipPostTripScreen(viewModel = viewModel)
        }

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Google Pay payment sheet
        if (requestCode == 555) {
            // Only OK and CANCELED are handled, so any other result code leaves the screen state
            // as it is.
            when (resultCode) {
                // A null intent or a null PaymentData result is ignored silently, and isLoading
                // stays unchanged.
                Activity.RESULT_OK ->
                    data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let {
                            val paymentJson = it.toJson()
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.requestGooglePayPayment(paymentJson)
                            }
                        }
                    }
                // update applies the copy atomically, so only isLoading changes and the other
                // screen fields are kept.
                Activity.RESULT_CANCELED -> {
                    viewModel.screenState.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPaused()
    }
}
