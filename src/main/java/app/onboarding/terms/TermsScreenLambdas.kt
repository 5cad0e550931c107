/*
 * Holds composable lambdas: the toolbar icon that TermsScreen passes to Toolbar, and a rendering
 * of TermsScreen whose callbacks do nothing.
 */
package app.onboarding.terms

import androidx.compose.runtime.Composable
import app.ui.common.ToolbarIcon

object TermsScreenLambdas {

    val preview: @Composable () -> Unit = {
        ToolbarIcon()
    }

    val screenContent: @Composable () -> Unit = {
        TermsScreen(
            NoOpAction,
            NoOpCallback,
            NoOpSlot
        )
    }
}
