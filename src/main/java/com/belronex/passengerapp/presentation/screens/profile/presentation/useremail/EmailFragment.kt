/*
 * Shows the Compose EmailScreen. On each view creation it resets the view model's comment state to
 * an empty email field and starts loadEmail in the background. On each resume it calls the view
 * model's onResume.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.useremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import search.CommentState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.StringResolver
import qs.EmailBaseFragment
import qs.EmailScreen
import qs.EmailViewModel
import a1.BookingStateHolder
import com.belronex.unitedtaxis.R

class EmailFragment : EmailBaseFragment<EmailViewModel>(EmailViewModel::class.java) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.apply {
            // Inside apply, this is the view model, and StringResolver receives it. The title and
            // hint use the same string, with the hint passed through BookingStateHolder.sanitize.
            // Edits go to onEmailChanged and done goes to onSubmit.
            commentState.value = CommentState(
                title = StringResolver.getString(this, R.string.addEmail_screen_hint_email),
                value = "",
                hint = BookingStateHolder.sanitize(
                    StringResolver.getString(this, R.string.addEmail_screen_hint_email)
                ),
                onTextChanged = viewModel::onEmailChanged,
                onDone = viewModel::onSubmit
            )
        }
        // The load is launched after commentState is set, on the IO dispatcher in viewModelScope,
        // so it is tied to the view model rather than this view.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadEmail()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                EmailScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
