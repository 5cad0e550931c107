/*
 * Composable lambdas for previewing toolbar and screen layouts, filled with fixed sample strings,
 * a left-arrow icon and handlers that do nothing. Each lambda is stored once in a private val and
 * exposed through a getter that returns that same stored instance, so repeated reads give the
 * identical object rather than a new lambda. Some lambdas build on others: the title surface wraps
 * titleLambda, the inner surface wraps innerLambda, and the save toolbar reuses toolbarTextLambda
 * as its content. The navigation icons get either NoOpCallback or an empty lambda as onClick, and
 * every ActionItem gets an empty click block, so tapping anything in a preview has no effect.
 */
package app.autocomplete

import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import com.belronex.unitedtaxis.R
import components.AppTopBar
import search.TipScreenEvent
import toolbar.ActionItem
import toolbar.NavigationIcon

object PreviewLambdas {
    private val emptyToolbarLambdaValue: @Composable () -> Unit = {}
    val emptyToolbarLambda: @Composable () -> Unit get() = emptyToolbarLambdaValue

    private val toolbarTextLambdaValue: @Composable () -> Unit = {
        Text("toolbar content")
    }
    val toolbarTextLambda: @Composable () -> Unit get() = toolbarTextLambdaValue

    // Toolbar with a back icon, a "Save" action and text content; kept although nothing reads it
    private val saveToolbarLambdaValue: @Composable () -> Unit = {
        Toolbar(
            AppTheme.colors.toolbarBackground,
            NavigationIcon(R.drawable.ic_arrow_left, onClick = NoOpCallback),
            ActionItem("Save", true) {},
            toolbarTextLambda
        )
    }

    private val titleLambdaValue: @Composable () -> Unit = {
        AppTopBar(
            TipScreenEvent(
                title = "title",
                subtitle = "subtitle",
                navigationIcon = NavigationIcon(R.drawable.ic_arrow_left, onClick = {}),
                action = ActionItem("Save", true) {}
            )
        )
    }
    val titleLambda: @Composable () -> Unit get() = titleLambdaValue

    // Surface around the title/subtitle toolbar; kept although nothing reads it
    private val titleSurfaceLambdaValue: @Composable () -> Unit = {
        Surface(content = titleLambda)
    }

    private val innerLambdaValue: @Composable () -> Unit = {
        ScreenWithToolbar(
            isLoading = false, hasData = true, error = false, toolbar = TipScreenEvent(
                title = "Title",
                subtitle = null,
                navigationIcon = NavigationIcon(R.drawable.ic_arrow_left, onClick = {}),
                action = ActionItem("test", true) {}
            ),
            content = {}
        )
    }
    val innerLambda: @Composable () -> Unit get() = innerLambdaValue

    // Surface around the titled toolbar with content; kept although nothing reads it
    private val innerSurfaceLambdaValue: @Composable () -> Unit = {
        Surface(content = innerLambda)
    }
}
