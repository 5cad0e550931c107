/*
 * Draws the web screen from the view model's LiveData: the toolbar on top, and below it the page
 * content with a centred loader while loading.
 */
package base

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.autocomplete.PaddedContent
import app.theme.AppTheme
import components.AppTopBar
import search.TipScreenEvent

/** The toolbar above the page; the loader shows over the page while it loads. System back goes to onBackPressed. */
@Composable
fun WebScreen(viewModel: WebViewModel, content: (@Composable () -> Unit)?, onBackPressed: () -> Unit) {
    // Until toolbarData is first set, the bar is drawn from an empty TipScreenEvent.
    val toolbar by viewModel.toolbarData.observeAsState(TipScreenEvent())
    // Starts as false, so no loader shows before the first value arrives.
    val loading by viewModel.getTabTwoVisible().observeAsState(false)
    // Enabled while in composition, so back inside this screen calls onBackPressed rather than
    // falling through.
    BackHandler(onBack = onBackPressed)
    AppTheme {
        Column(Modifier.fillMaxSize()) {
            AppTopBar(toolbar)
            Box(Modifier.fillMaxSize()) {
                // A null content leaves only the toolbar and, while loading, the loader.
                content?.invoke()
                // Drawn after the content in the Box, so it sits on top of the page.
                if (loading) PaddedContent(Modifier.align(Alignment.Center))
            }
        }
    }
}
