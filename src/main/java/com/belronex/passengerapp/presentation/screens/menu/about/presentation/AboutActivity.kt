/*
 * Shows the About screen as Compose content inside the app's menu scaffold. The toolbar carries a
 * formatted title and a left-arrow icon whose click is passed to the view model's dismiss request.
 */
package com.belronex.passengerapp.presentation.screens.menu.about.presentation

import app.about.AboutScreen
import app.about.AboutViewModel
import about.BaseActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import appmenu.AppMenuScaffold
import com.belronex.unitedtaxis.R
import components.ToolbarAction
import app.text.formatTitle
import toolbar.ToolbarActionResource

class AboutActivity : BaseActivity<AboutViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same inherited viewModel receives the toolbar arrow's click and drives the
        // AboutScreen body, so both act on one instance.
        setContent {
            AppMenuScaffold(
                toolbarAction = ToolbarAction(
                    title = formatTitle(stringResource(id = R.string.menu_screen_button_about)),
                    icon = ToolbarActionResource(
                        iconRes = R.drawable.ic_arrow_left,
                        onClick = { viewModel.requestDismiss() },
                    ),
                ),
                content = {
                    AboutScreen(aboutViewModel = viewModel)
                },
            )
        }
    }
}
