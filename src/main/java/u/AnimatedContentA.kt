/*
 * b_2.a shows content through Compose's AnimatedContent. Each argument whose mask bit is set in
 * defaults gets a fixed value, and the rest come from the caller. Arguments that are not masked
 * must be non-null, since they are passed with !! and a null one throws. targetState and label are
 * never replaced.
 */
package u

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Obfuscated androidx.compose.animation (AnimatedContent.kt).
object b_2 {
    // AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content), lowered;
    // bits of defaults: 1 modifier, 2 transitionSpec, 3 contentAlignment, 5 contentKey (AnimatedContent's defaults)
    @Suppress("UNCHECKED_CAST")
    fun a(
        targetState: Any?, modifier: Modifier?, transitionSpec: (AnimatedContentTransitionScope<Any?>.() -> ContentTransform)?,
        contentAlignment: Alignment?, label: String, contentKey: ((Any?) -> Any?)?, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // Masks 2, 4, 8 and 32 pick the default modifier, transition, TopStart alignment and
        // identity contentKey; for example, defaults 10 keeps the caller's transition and key. The
        // default transition fades and scales the new content in from 92% over 220 ms after a 90
        // ms delay, while the old content fades out in 90 ms. content receives the
        // AnimatedContentScope, the state shown and the current composer.
        val run: @Composable () -> Unit = {
            AnimatedContent(
                targetState = targetState,
                modifier = if (defaults and 2 != 0) Modifier else modifier!!,
                transitionSpec = if (defaults and 4 != 0) {
                    {
                        (fadeIn(animationSpec = tween(220, delayMillis = 90)) +
                            scaleIn(initialScale = 0.92f, animationSpec = tween(220, delayMillis = 90)))
                            .togetherWith(fadeOut(animationSpec = tween(90)))
                    }
                } else transitionSpec!!,
                contentAlignment = if (defaults and 8 != 0) Alignment.TopStart else contentAlignment!!,
                label = label,
                contentKey = if (defaults and 32 != 0) { state -> state } else contentKey!!,
            ) { state -> content.invoke(this, state, currentComposer, 0) }
        }
        (run as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
