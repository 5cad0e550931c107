/*
 * Shows the user profile by hosting UserProfileScreen in a ComposeView bound to the fragment's
 * view model. The view model's onCreate runs once the view exists, and onRetry runs on every
 * resume. On first display, onRetry therefore follows onCreate, and it runs again whenever the
 * user returns.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import userprofile.UserProfileBaseFragment
import ss.UserProfileScreen
import ss.UserProfileViewModel

class UserProfileFragment : UserProfileBaseFragment<UserProfileViewModel>(UserProfileViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
        return ComposeView(requireContext()).apply {
            setContent {
                UserProfileScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onCreate()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }
}
