/*
 * Supplies the content for an animated switch on a loading flag, showing a loading indicator on
 * the theme surface colour while loading, otherwise button labels built from the stored apply
 * state, colour, two text styles and highlight flag.
 */
package app.autocomplete

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme
import search.ApplyButtonState

class AnimatedContentLambda(
    val applyState: ApplyButtonState,
    val color: Long,
    val primaryStyle: TextStyle,
    val secondaryStyle: TextStyle,
    val highlighted: Boolean
) : @Composable (AnimatedContentScope, Boolean) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, isLoading: Boolean) {
        // Only the boolean target state chooses the branch; the animation scope argument is never
        // read.
        if (isLoading) {
            LoadingIndicator(AppTheme.colors.surface)
        } else {
            ButtonLabels(
                applyState,
                color,
                primaryStyle,
                secondaryStyle,
                highlighted,
                currentComposer,
                0
            )
        }
    }
}
