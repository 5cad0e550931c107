/*
 * More Composer forwarders for emitting layout nodes, plus helpers that read composable values
 * from plain code. read runs a @Composable lambda as a function of (Composer, Int) on the given
 * composer with 0 changed flags. readColor packs the resulting colour into a Long, the inverse of
 * the unpacking in MaterialA.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package m0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.graphics.Color

// More obfuscated Composer members (node emission of an inlined Layout), as lowered code calls them.
typealias d_2<N> = Applier<N>
typealias w2_2<T> = SkippableUpdater<T>

val Composer.a: Applier<*> get() = applier
val Composer.M: Boolean get() = inserting
fun Composer.R(): CompositionLocalMap = currentCompositionLocalMap
/**
 * Node emission follows Compose's reusable-node order. Call s first. Then call r(factory) when M,
 * the inserting flag, is true, or C to reuse the existing node otherwise. The node's updates come
 * after that.
 */
fun Composer.s() = startReusableNode()
fun <T> Composer.r(factory: () -> T) = createNode(factory)
fun Composer.C() = useNode()
fun Composer.g0(): Any? = rememberedValue()

// ScopeUpdateScope.updateScope(block): the restart lambda of a lowered function (set only)
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("updateScope is write-only")
    set(value) = updateScope(value)

// A theme value's @Composable getter read with an explicit composer (for lowered callers)
fun <T> Composer.read(block: @Composable () -> T): T = (block as Function2<Composer, Int, T>).invoke(this, 0)

// The same for a colour, as its packed value (lowered code holds colours as Long)
fun Composer.readColor(block: @Composable () -> Color): Long = read(block).value.toLong()
