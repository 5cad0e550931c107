/*
 * Wraps Material's Surface so that content held as a ComposableLambda can be shown in it. The
 * lambda is invoked inside the surface with the current composer and 0 changed flags.
 */
package j0

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

// Obfuscated androidx.compose.material Surface.kt.
object u4_2 {
    // Surface(modifier, content) with content given as a ComposableLambda
    @Composable
    fun a(modifier: Modifier = Modifier, content: ComposableLambda) {
        Surface(modifier = modifier) { content.invoke(currentComposer, 0) }
    }
}
