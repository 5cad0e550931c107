/*
 * Shows the profile screen. onCreate inflates its data-bound layout, binds this activity's
 * lifecycle and the base class's view model to it, then starts the view model.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.unitedtaxis.R
import bindings.ActivityProfileBinding
import os.ProfileBaseActivity
import os.ProfileViewModel

class ProfileActivity : ProfileBaseActivity<ProfileViewModel>() {

    /**
     * This is assigned in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_profile,
                null,
                false
            )
        binding.apply {
            lifecycleOwner = this@ProfileActivity
            viewModel = this@ProfileActivity.viewModel
        }
        setContentView(binding.root)

        // This runs after setContentView, so the view is bound before the view model begins work.
        viewModel.start()
    }
}
