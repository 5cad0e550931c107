/*
 * Short-named extensions that forward one to one to Composer's calls for groups, defaults,
 * skipping and change tracking. The opt-in is needed because some of these members are internal
 * Compose API. Start and end calls must pair up in the order Compose requires, for example p with
 * Z and e with I.
 */
@file:OptIn(InternalComposeApi::class)

package m0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

// Obfuscated names of androidx.compose.runtime.Composer and its members, as lowered code calls them.
typealias i_2 = Composer

fun Composer.p(key: Int): Composer = startRestartGroup(key)
fun Composer.Z(): ScopeUpdateScope? = endRestartGroup()
fun Composer.e(key: Int) = startReplaceableGroup(key)
fun Composer.I() = endReplaceableGroup()
fun Composer.W(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun <T> Composer.A(local: CompositionLocal<T>): T = consume(local)
fun Composer.t(): Boolean = skipping
fun Composer.w() = skipToGroupEnd()
fun Composer.z0() = startDefaults()
fun Composer.X() = endDefaults()
fun Composer.d0(): Boolean = defaultsInvalid
fun Composer.K(value: Any?): Boolean = changed(value)
fun Composer.j(value: Long): Boolean = changed(value)
fun Composer.c(value: Boolean): Boolean = changed(value)
