/*
 * Shows the onboarding email step as a Compose screen. onCreateView builds the view and
 * onViewCreated gives the view model its email field, validator, cleared toolbar action, hidden
 * keyboard and step 0. onResume then reloads initial data each time the fragment comes back to the
 * foreground.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.unitedtaxis.R
import components.SearchState
import components.ToolbarAction
import onboardingemail.EmailValidator
import app.onboarding.email.OnboardingEmailBaseFragment
import app.onboarding.email.OnboardingEmailScreen
import app.onboarding.email.OnboardingEmailViewModel
import strings.getString
import app.theme.AppTheme

class OnboardingEmailFragment :
    OnboardingEmailBaseFragment<OnboardingEmailViewModel>(OnboardingEmailViewModel::class.java) {

    override fun hasTopBar() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base view returned by super is discarded and only the ComposeView below is shown,
        // but the super call still runs.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    OnboardingEmailScreen(viewModel = this@OnboardingEmailFragment.viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, after onViewCreated has already installed the email field.
        viewModel.loadInitData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Posted rather than assigned, unlike the input field below, so it may apply on a
            // later main-thread pass.
            isToolbarLoaderVisible.postValue(ToolbarAction())
            searchInputField.value = SearchState(
                label = this.getString(R.string.addEmail_screen_hint_email),
                validator = EmailValidator(this),
            )
            hideKeyboard()
            setStep(0)
        }
    }
}
