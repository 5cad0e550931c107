/*
 * Hosts onboarding in a data-bound layout. onCreate inflates the layout, binds the toolbar view
 * model, makes the layout the content view and then starts the view model.
 */
package com.belronex.passengerapp.presentation.screens.onboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.unitedtaxis.R
import bindings.ActivityOnboardingBinding
import onboardingflow.OnboardingBaseActivity
import app.ui.toolbar.ToolbarViewModel

class OnboardingActivity : OnboardingBaseActivity<ToolbarViewModel>() {

    /**
     * Accessing this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            /* inflater = */ layoutInflater,
            R.layout.activity_onboarding,
            /* parent = */ null,
            /* attachToParent = */ false,
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        viewModel.start()
    }
}
