/*
 * Gives short names to Compose's ComposableLambda type and its two factory functions, passing
 * every argument through unchanged.
 */
package t0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Obfuscated names of androidx.compose.runtime.internal.ComposableLambda and its factories.
typealias a_2 = ComposableLambda

/**
 * b always passes tracked as true, while c lets the caller choose.
 */
object b_2 {
    // composableLambda(composer, key, tracked = true, block): remembered in the calling composition
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    // composableLambdaInstance(key, tracked, block): a lambda held outside composition
    fun c(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
}
