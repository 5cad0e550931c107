/*
 * Builds JallaLinScreen with Compose instead of an XML layout. Each time the view is created, it
 * starts fetchLanguages on the view model in the background. Each time the fragment resumes, it
 * calls the view model's onResume.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.jallalin.JallaLinBaseFragment
import app.jallalin.JallaLinScreen
import app.jallalin.JallaLinViewModel

class UserJallaLinFragment :
    JallaLinBaseFragment<JallaLinViewModel>(
        JallaLinViewModel::class.java
    ) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The fetch is launched in viewModelScope on the IO dispatcher, so it is tied to the view
        // model rather than this view. It is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchLanguages()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                JallaLinScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
