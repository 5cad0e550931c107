/*
 * Holds composable lambdas as @JvmField fields so a single instance of each is shared;
 * elnoViaContent and elnoViaPlaceholder both show LoadingScreen.
 */
package app.peldaria

import androidx.compose.runtime.Composable
import app.elnovia.LoadingTextComposable

object ElnoViaLambdas {

    @JvmField
    val elnoViaContent: @Composable () -> Unit = {
        ElnoViaComposables.LoadingScreen()
    }

    /**
     * Supplied to LoadingScreen as the content slot beneath its text.
     */
    @JvmField
    val loadingTextContent: @Composable () -> Unit = {
        LoadingTextComposable.LoadingAnimation()
    }

    /**
     * Renders the same loading screen as elnoViaContent.
     */
    @JvmField
    val elnoViaPlaceholder: @Composable () -> Unit = {
        ElnoViaComposables.LoadingScreen()
    }
}
