/*
 * Suppressing visibility errors lets this file call the internal columnMeasurePolicy. b_2.c gives
 * a top vertical arrangement. o_2.a builds a column's measure policy from an arrangement and a
 * horizontal alignment: it casts a composable lambda to a two-argument function and invokes it
 * with the given composer and zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

// Obfuscated androidx.compose.foundation.layout names.

object b_2 {
    // Arrangement.Top
    val c: Arrangement.Vertical get() = Arrangement.Top
}

object o_2 {
    // columnMeasurePolicy(verticalArrangement, horizontalAlignment), lowered
    @Suppress("UNCHECKED_CAST")
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy {
        val policy: @Composable () -> MeasurePolicy = { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        return (policy as Function2<Composer, Int, MeasurePolicy>).invoke(composer, 0)
    }
}
