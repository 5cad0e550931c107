/*
 * Hosts the payment-methods management flow. onCreate inflates the data-bound layout and makes
 * this activity its lifecycle owner, so observed values in the bindings follow the activity. It
 * then sets the base class's view model and has that view model dispatch navigation.
 * onActivityResult lets the base class handle a result first, then forwards it to the fragment
 * shown in the navigation host.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.unitedtaxis.R
import bindings.ActivityManagePaymentMethodsFlowBinding
import viewmodels.ContactViewModelFactory
import creditcard.ManagePaymentMethodsBaseActivity

class ManagePaymentMethodsFlowActivity : ManagePaymentMethodsBaseActivity<ContactViewModelFactory>() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val navHostFragment =
            supportFragmentManager.findFragmentById(
                R.id.activity_manage_payment_methods_flow_nav_host
            )
        if (navHostFragment != null) {
            // Only the first child fragment receives the result. With no host or no child
            // fragment, the result is not forwarded.
            navHostFragment.childFragmentManager.fragments.getOrNull(0)?.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityManagePaymentMethodsFlowBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_manage_payment_methods_flow,
                null,
                false
            )
        binding.apply {
            lifecycleOwner = this@ManagePaymentMethodsFlowActivity
            viewModel = this@ManagePaymentMethodsFlowActivity.viewModel
        }
        setContentView(binding.root)

        viewModel.dispatchNavigation()
    }
}
