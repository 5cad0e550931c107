/*
 * Shows the onboarding first- and last-name step as a Compose screen. onCreateView builds the
 * view, and onViewCreated gives the view model a labelled, validated field for each name, a
 * cleared toolbar action, a hidden keyboard and step 0. onResume then reloads initial data on
 * every return to the foreground, after the fields exist.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.names

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.unitedtaxis.R
import components.SearchState
import components.ToolbarAction
import onboardingname.FirstNameValidator
import onboardingname.LastNameValidator
import onboardingname.OnboardingNameBaseFragment
import app.onboarding.names.OnboardingNameScreen
import app.onboarding.names.OnboardingNameViewModel
import strings.getString
import app.theme.AppTheme

class OnboardingNameFragment :
    OnboardingNameBaseFragment<OnboardingNameViewModel>(OnboardingNameViewModel::class.java) {

    override fun hasTopBar() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base view from super is dropped in favour of the ComposeView, though the super call
        // still runs.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    OnboardingNameScreen(viewModel = this@OnboardingNameFragment.viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Repeats on every resume, not only the first, so any reload it does happens again each
        // time.
        viewModel.loadInitData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Posted rather than assigned, unlike the two fields below, so it may apply on a later
            // main-thread pass.
            isToolbarLoaderVisible.postValue(ToolbarAction())
            firstNameInputField.value = SearchState(
                label = this.getString(R.string.registrationNames_screen_label_firstName),
                validator = FirstNameValidator(this),
            )
            // Gets its own SearchState and validator, separate from the first-name field, so each
            // name is labelled and checked independently.
            lastNameInputField.value = SearchState(
                label = this.getString(R.string.registrationNames_screen_label_lastName),
                validator = LastNameValidator(this),
            )
            hideKeyboard()
            setStep(0)
        }
    }
}
