/*
 * Builds the name-editing screen. It seeds the view model's first-name and last-name field states,
 * starts the view model's loading work on a background dispatcher, and hosts RenvoNixScreen in a
 * ComposeView that renders from the same view model. Each field state holds handler objects built
 * around the view model, so text changes and the done action go back into it. Both states are
 * assigned before onCreate is launched, and onRetry runs on every resume.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.belronex.unitedtaxis.R
import renvonix.RenvoNixBaseFragment
import app.renvonix.RenvoNixScreen
import app.renvonix.RenvoNixViewModel
import renvonix.FirstNameChangeHandler
import renvonix.FirstNameDoneHandler
import renvonix.LastNameChangeHandler
import renvonix.LastNameDoneHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.CommentState
import strings.StringResolver
import text.normalize

class RenvoNixFragment : RenvoNixBaseFragment<RenvoNixViewModel>(RenvoNixViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )

        // The hint and the value both come from the same string resource. The text starts empty,
        // and only the value passes through normalize. This runs each time the view is created, so
        // it replaces any earlier field state.
        viewModel.firstNameState.value =
            CommentState(
                hint = StringResolver.resolve(viewModel, R.string.edit_name_first_name_input),
                text = "",
                value = StringResolver.resolve(
                    viewModel,
                    R.string.edit_name_first_name_input
                ).normalize(),
                onTextChanged = FirstNameChangeHandler(viewModel),
                onDone = FirstNameDoneHandler(viewModel)
            )

        viewModel.lastNameState.value =
            CommentState(
                hint = StringResolver.resolve(viewModel, R.string.edit_name_last_name_input),
                text = "",
                value = StringResolver.resolve(
                    viewModel,
                    R.string.edit_name_last_name_input
                ).normalize(),
                onTextChanged = LastNameChangeHandler(viewModel),
                onDone = LastNameDoneHandler(viewModel)
            )

        // Runs in the view model's scope on Dispatchers.IO, so onCreate stays off the main thread
        // and lives as long as the view model, not the view.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onCreate()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                RenvoNixScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }
}
