/*
 * Login screen that hosts the Compose LoginScreen under AppTheme, choosing a dark or light login
 * theme in computeTheme. The view model handles the launching intent and any intent delivered
 * later, resumes with the activity, and receives activity results for one request code.
 */
package com.belronex.passengerapp.presentation.screens.login

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.main.isDarkMode
import app.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import calvotia.HiltLoginBaseActivity
import calvotia.LoginScreen
import calvotia.LoginViewModel

class LoginActivity : HiltLoginBaseActivity<LoginViewModel>() {

    override fun computeTheme() {
        if (isDarkMode(this)) {
            setTheme(com.belronex.unitedtaxis.R.style.BaseAppTheme_Login_Dark)
        } else {
            setTheme(com.belronex.unitedtaxis.R.style.BaseAppTheme_Login_Light)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val composeView = ComposeView(this).apply {
            setContent {
                AppTheme {
                    LoginScreen(viewModel)
                }
            }
        }
        setContentView(composeView)

        // Skipped when the activity is recreated with saved state, so the same launch intent is
        // not handled again after a configuration change.
        if (savedInstanceState == null) {
            viewModel.handleIntent()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent first means later getIntent calls return it rather than the
        // intent that started the activity.
        setIntent(intent)
        viewModel.handleIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are ignored; this one is handled off the main thread
        // in the view model's scope.
        if (requestCode == 0x1BC) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.handleActivityResult(data)
            }
        }
    }
}
