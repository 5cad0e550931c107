/*
 * Hosts the add-card flow. onCreate inflates the data-bound layout, makes this activity its
 * lifecycle owner, sets the base class's view model on it, then has that view model dispatch
 * navigation. A result from a started activity is first handled by the base class and then passed
 * on to the fragment shown in the navigation host.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.unitedtaxis.R
import bindings.ActivityAddCardFlowBinding
import viewmodels.SimpleViewModelFactory
import creditcard.AddCardBaseActivity

class AddCardFlowActivity : AddCardBaseActivity<SimpleViewModelFactory>() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val navHostFragment =
            supportFragmentManager.findFragmentById(
                R.id.activity_add_card_flow_nav_host
            )
        if (navHostFragment != null) {
            // Only the first child fragment of the host receives the result. If there is no host
            // or no child, the result stops here.
            navHostFragment.childFragmentManager.fragments.getOrNull(0)?.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityAddCardFlowBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_add_card_flow,
                null,
                false
            )
        binding.apply {
            lifecycleOwner = this@AddCardFlowActivity
            viewModel = this@AddCardFlowActivity.viewModel
        }
        setContentView(binding.root)

        viewModel.dispatchNavigation()
    }
}
