/*
 * Sets up the settings screen from its data-binding layout and binds the view model into it before
 * calling onCreated.
 */
package com.belronex.passengerapp.presentation.screens.settings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.unitedtaxis.R
import bindings.ActivitySettingsBinding
import settings.SettingsBaseActivity
import settings.SettingsViewModel

class SettingsActivity : SettingsBaseActivity<SettingsViewModel>() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_settings, null, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        viewModel.onCreated()
    }
}
