/*
 * Base for activities whose own view is shown inside the app menu screen. setContentView
 * subscribes to the menu view model's navigation and drawer events, wraps the given view in a
 * Compose menu host and starts loading the menu on an IO coroutine. The drawer's open state is
 * held in the view model's loading value, which onBackPressed reads to close the drawer before
 * leaving. menuViewModel must be assigned before setContentView is called.
 */
package com.belronex.passengerapp.presentation.screens.menu

import android.view.View
import androidx.annotation.Keep
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.menu.CloseDrawerEvent
import app.menu.MenuViewModel
import app.menu.OpenDrawerEvent
import app.menu.PassengerAppMenuScreen
import app.menu.loadMenu
import app.theme.AppTheme
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.navigate

/** Base activity that shows its content inside the app menu drawer. */
@Keep
abstract class MenuBaseActivity<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseActivity<T>(viewModelClass) {

    /**
     * Read by setContentView, onBackPressed and onResume; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuViewModel: MenuViewModel

    private fun openDrawer() {
        // postValue applies the change asynchronously on the main thread, so loading.value can
        // still hold the old state right after this call.
        menuViewModel.loading.postValue(true)
    }

    private fun closeDrawer() {
        menuViewModel.loading.postValue(false)
    }

    override fun setContentView(view: View?) {
        menuViewModel.navigateEvents.observe(this, Observer {
            val couponRegistrationResult = it.getContentIfNotHandled()
            // Only non-null results are passed to navigate.
            if (couponRegistrationResult != null) {
                navigate(this, couponRegistrationResult)
            }
        })
        menuViewModel.events.observe(this, Observer {
            val event = it.getContentIfNotHandled()
            // Events other than OpenDrawerEvent and CloseDrawerEvent are ignored.
            if (event != null) {
                if (event == OpenDrawerEvent) {
                    openDrawer()
                } else if (event == CloseDrawerEvent) {
                    closeDrawer()
                }
            }
        })
        menuViewModel.accessibilityEvent.observe(this, Observer { })

        // The activity's own view is hosted inside the menu screen
        val menuComposeView = ComposeView(context = this@MenuBaseActivity).apply {
            setContent {
                AppTheme {
                    PassengerAppMenuScreen(
                        menuViewModel = menuViewModel,
                        content = {
                            AndroidView(
                                factory = { view!! },
                                modifier = e_2.d(e_2.f(Modifier, 1.0f))
                            )
                        })
                }
            }
        }

        super.setContentView(menuComposeView)

        menuViewModel.initAccessibilityMenuItem()
        menuViewModel.viewModelScope.launch(Dispatchers.IO) {
            menuViewModel.loadMenu()
        }
    }

    override fun onBackPressed() {
        // A missing loading value counts as closed, so back falls through to the default
        // behaviour.
        val isDrawerOpen = menuViewModel.loading.value ?: false
        if (isDrawerOpen) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation.
        menuViewModel.onRetry()
    }
}
