/*
 * Hosts the edit-card flow. onCreate inflates the data-bound layout, binds this activity's
 * lifecycle and the base class's view model to it, and then has the view model dispatch
 * navigation.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.unitedtaxis.R
import bindings.ActivityEditCardFlowBinding
import viewmodels.ProfileViewModelFactory
import creditcard.EditCardBaseActivity

class EditCardFlowActivity : EditCardBaseActivity<ProfileViewModelFactory>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityEditCardFlowBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_edit_card_flow,
                null,
                false
            )
        binding.apply {
            lifecycleOwner = this@EditCardFlowActivity
            viewModel = this@EditCardFlowActivity.viewModel
        }
        setContentView(binding.root)

        // This runs after setContentView, so navigation starts only once the bound layout is
        // attached.
        viewModel.dispatchNavigation()
    }
}
