/*
 * Adapts a MutableState<Boolean> into a (Boolean) -> Unit callback that stores each argument.
 */
package app.tip.posttrip

import androidx.compose.runtime.MutableState

internal class BooleanStateSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
	override operator fun invoke(p1: Boolean)
	{
		@Suppress("NAME_SHADOWING") val state = state
		state.value = p1
	}
}
