@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

// Obfuscated androidx.compose.ui.layout (Layout.kt).
object r_2 {
    // materializerOf(modifier): sets the node's modifier; a ComposableLambda, invoked as (updater, composer, changed)
    fun c(modifier: Modifier): ComposableLambda = materializerOf(modifier) as ComposableLambda
}
